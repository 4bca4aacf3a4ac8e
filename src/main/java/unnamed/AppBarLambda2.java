/*
 * Holds the arguments for an app bar column or row layout call and replays them when invoked as a
 * composable function of a Composer and an Integer. The four branches pick one of four library
 * entry points that all take the same arguments in the same order. Kind 3, and any value outside 0
 * to 2, falls to the last row call.
 */
package unnamed;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda2 implements Function2 {
    // Selects the app bar column (0, 1) or row (2, default) call.
    public final int kind;
    public final Modifier modifier;
    public final Function3 overflowIndicator;
    public final int maxItemCount;
    public final Function1 content;
    public final int changed;
    public final int defaults;

    /**
     * kind is the last constructor argument: values 0 and 1 reach the column calls, 2 and any
     * other value the row calls.
     */
    public AppBarLambda2(Modifier modifier, Function3 function3, int i, Function1 function1, int i2, int i3, int i4) {
        this.kind = i4;
        this.modifier = modifier;
        this.overflowIndicator = function3;
        this.maxItemCount = i;
        this.content = function1;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Unboxing the second argument throws NullPointerException if it is null; the
                    // other branches unbox the same way.
                    int intValue = (Integer) obj2;
                    return AppBarColumnKt.a(modifier, overflowIndicator, maxItemCount, content, changed, defaults, composer, intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return AppBarColumnKt.d(modifier, overflowIndicator, maxItemCount, content, changed, defaults, composer, intValue);
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return AppBarRowKt.f(modifier, overflowIndicator, maxItemCount, content, changed, defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return AppBarRowKt.g(modifier, overflowIndicator, maxItemCount, content, changed, defaults, composer, intValue);
                }
        }
    }

    /**
     * Sets the same fields as the first constructor, with the modifier and indicator parameters
     * swapped. Callers can pass them in either order without changing what invoke forwards.
     */
    public AppBarLambda2(Function3 function3, Modifier modifier, int i, Function1 function1, int i2, int i3, int i4) {
        this.kind = i4;
        this.overflowIndicator = function3;
        this.modifier = modifier;
        this.maxItemCount = i;
        this.content = function1;
        this.changed = i2;
        this.defaults = i3;
    }
}
