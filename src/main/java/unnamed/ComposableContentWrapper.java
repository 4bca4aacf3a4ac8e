/*
 * Adapts a stored three-argument content lambda into a two-argument Compose callback that takes a
 * Composer and an integer flag word. The constructor fixes the content and a variant number. Each
 * invoke unboxes the flags and hands the content, composer and flags to the library function that
 * the variant selects, returning its result unchanged. Both fields are final and nothing else is
 * kept, so one wrapper can be invoked any number of times.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Wraps captured composable content and forwards it to one of several layout lambdas, chosen by {@code variant}. */
public final class ComposableContentWrapper implements Function2 {
    /**
     * Selects the target in invoke: 0 to 17 map to fixed cases, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int variant;
    public final Function3 content;

    public ComposableContentWrapper(Function3 content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    /**
     * Both fields are copied to locals before the switch, and the Composer cast comes first, so a
     * non-Composer first argument throws before any target runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Function3 content = this.content;
        Composer composer = (Composer) composerArg;
        // The second argument must be a boxed Integer: another type throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        int intValue = ((Integer) flagsArg).intValue();
        switch (variant) {
            case 0:
                return AppBarKt.F(content, composer, intValue);
            case 1:
                return AppBarKt.N(content, composer, intValue);
            case 2:
                return AppBarKt.l(content, composer, intValue);
            case 3:
                return AppBarKt.s(content, composer, intValue);
            case 4:
                return androidx.compose.material.AppBarKt.e(content, composer, intValue);
            case 5:
                return BottomSheetScaffoldKt.j(content, composer, intValue);
            case 6:
                return CardKt.c(content, composer, intValue);
            case 7:
                return CardKt.b(content, composer, intValue);
            case 8:
                return DrawerKt.h(content, composer, intValue);
            case 9:
                return DrawerKt.k(content, composer, intValue);
            case 10:
                return FloatingActionButtonKt.y(content, composer, intValue);
            case 11:
                return FloatingActionButtonKt.B(content, composer, intValue);
            case 12:
                return FloatingActionButtonKt.s(content, composer, intValue);
            case 13:
                return FloatingActionButtonKt.z(content, composer, intValue);
            case 14:
                return FlowLayoutKt.b(content, composer, intValue);
            case 15:
                return FlowLayoutKt.a(content, composer, intValue);
            case 16:
                return ModalBottomSheetKt.b(content, composer, intValue);
            case 17:
                return ScaffoldKt.a(content, composer, intValue);
            // For example, a variant of 18 and a variant of 99 both land here and call
            // SearchBarKt.f with the same three arguments.
            default:
                return SearchBarKt.f(content, composer, intValue);
        }
    }
}
