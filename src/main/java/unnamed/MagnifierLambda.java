/*
 * Single-argument callback bound to one TextFieldMagnifierNodeImpl28 instance: kind 0 passes it
 * with a Density to helper b, and any other kind passes it with a DpSize to helper a.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function1;

public final class MagnifierLambda implements Function1 {

    public final TextFieldMagnifierNodeImpl28 magnifier;
    public final int kind;

    public MagnifierLambda(TextFieldMagnifierNodeImpl28 magnifier, int kind) {
        this.kind = kind;
        this.magnifier = magnifier;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is cast per branch, so a DpSize given to a kind-0 instance throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return TextFieldMagnifierNodeImpl28.b(magnifier, (Density) value);
            default:
                return TextFieldMagnifierNodeImpl28.a(magnifier, (DpSize) value);
        }
    }
}
