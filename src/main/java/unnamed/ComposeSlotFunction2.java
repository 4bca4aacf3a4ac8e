/*
 * Captures a long and a composable content lambda. When Compose invokes the result with a Composer
 * and a changed-flags Integer, it forwards all four values to one of seven Material or Material3
 * helpers chosen by variant.
 */
package unnamed;

import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeSlotFunction2
implements Function2 {
    private final int variant;
    private final Function2 content;
    private final long color;

    /**
     * The variant comes last in the parameter list even though it is assigned first. The long goes
     * to color and the lambda to content.
     */
    public ComposeSlotFunction2(long l, Function2 function2, int n) {
        this.variant = n;
        this.color = l;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        long l = this.color;
        Function2 function2 = this.content;
        Composer composer = (Composer)object;
        // Unboxing runs before the switch, so a null second argument throws NullPointerException
        // on every variant.
        int changed = (Integer)object2;
        // Variants 0 to 5 each select a helper. Any other value, including negatives, falls to
        // TextFieldImplKt.n with the same four arguments.
        switch (this.variant) {
            case 0: {
                return ChipKt.x(l, function2, composer, changed);
            }
            case 1: {
                return ChipKt.k(l, function2, composer, changed);
            }
            case 2: {
                return FloatingActionButtonKt.d(l, function2, composer, changed);
            }
            case 3: {
                return NavigationItemKt.b(l, function2, composer, changed);
            }
            case 4: {
                return NavigationItemKt.w(l, function2, composer, changed);
            }
            case 5: {
                return TextFieldImplKt.b(l, function2, composer, changed);
            }
            default: {
                return TextFieldImplKt.n(l, function2, composer, changed);
            }
        }
    }
}
