/*
 * Captures the enabled and readOnly flags, an InteractionSource and TextFieldColors. On each
 * invoke it forwards them, with the Composer and the per-call int, to a defaults composable chosen
 * by kind. Kinds 0 and 1 select two OutlinedTextFieldDefaults methods, and every other value
 * selects TextFieldDefaults.a. All three targets take the same six arguments in the same order.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Forwards the captured text field state and colors to the text field defaults
// composable selected by kind.
public final class TextFieldDefaultsLambda2 implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final boolean readOnly;
    public final InteractionSource interactionSource;
    public final TextFieldColors colors;

    public TextFieldDefaultsLambda2(final boolean enabled, final boolean readOnly, final InteractionSource interactionSource, final TextFieldColors colors, final int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.colors = colors;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int kind = this.kind;
        final Composer composer = (Composer)p0;
        // p1 is unboxed before the switch, so a null second argument fails whatever the kind.
        final int changedInstance = (int)p1;
        switch (kind) {
            case 0: {
                return OutlinedTextFieldDefaults.b(this.enabled, this.readOnly, this.interactionSource, this.colors, composer, changedInstance);
            }
            case 1: {
                // Same arguments and order as kind 0; only the called method differs.
                return OutlinedTextFieldDefaults.i(this.enabled, this.readOnly, this.interactionSource, this.colors, composer, changedInstance);
            }
            default: {
                // Reached for kind 2 and for any other value, including negatives.
                return TextFieldDefaults.a(this.enabled, this.readOnly, this.interactionSource, this.colors, composer, changedInstance);
            }
        }
    }
}
