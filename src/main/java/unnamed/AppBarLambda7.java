/*
 * Holds every argument for one Material 3 app bar call and replays them when Compose invokes it as
 * a Function2 of a Composer and an integer. The variant picks AppBarKt.A for 0 and AppBarKt.o for
 * any other value. Both receive the same eleven stored values in the same order, followed by the
 * Composer and the unboxed integer. All fields are final, so each invocation repeats exactly the
 * arguments captured at construction.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda7 implements Function2 {
    public final int variant;
    public final Function2 firstContent;
    public final int firstFlags;
    public final Function3 rowContent;
    public final Modifier modifier;
    public final Function2 secondContent;
    public final float firstDimension;
    public final float secondDimension;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final int secondFlags;

    /**
     * The parameter order here differs from the field declaration order. The invoke calls follow
     * this parameter order, so a new argument has to go at the same position in the constructor
     * and in both calls.
     */
    public AppBarLambda7(Function2 firstContent, Modifier modifier, Function2 secondContent, Function3 rowContent, float firstDimension, float secondDimension, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int firstFlags, int secondFlags, int variant) {
        this.variant = variant;
        this.firstContent = firstContent;
        this.modifier = modifier;
        this.secondContent = secondContent;
        this.rowContent = rowContent;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Values other than 0 take the default, so variant 1, 7 or -1 all reach AppBarKt.o.
        switch (this.variant) {
            case 0:
                // The invoke arguments are cast here. A first argument that is not a Composer
                // throws ClassCastException, and a null second argument throws
                // NullPointerException on unboxing, before AppBarKt runs.
                return AppBarKt.A(this.firstContent, this.modifier, this.secondContent, this.rowContent, this.firstDimension, this.secondDimension, this.windowInsets, this.colors, this.scrollBehavior, this.firstFlags, this.secondFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AppBarKt.o(this.firstContent, this.modifier, this.secondContent, this.rowContent, this.firstDimension, this.secondDimension, this.windowInsets, this.colors, this.scrollBehavior, this.firstFlags, this.secondFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
