/*
 * Defers reading from a SelectionRegistrar until called, then returns the result of one of two
 * BasicTextKt functions picked by variant.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.selection.SelectionRegistrar;

import kotlin.jvm.functions.Function0;

public final class SelectionOffsetLambda implements Function0 {
    // Selects which offset of the registrar is returned
    public final int variant;
    public final SelectionRegistrar registrar;

    public SelectionOffsetLambda(SelectionRegistrar selectionRegistrar, int i) {
        this.variant = i;
        this.registrar = selectionRegistrar;
    }

    @Override
    public final Object invoke() {
        // Only 0 reaches BasicTextKt.f. 1 and every other value go to BasicTextKt.r.
        switch (this.variant) {
            case 0: {
                return BasicTextKt.f(this.registrar);
            }
        }
        return BasicTextKt.r(this.registrar);
    }
}
