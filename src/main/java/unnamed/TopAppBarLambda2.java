/*
 * Holds the arguments of an app bar call (title, modifier, navigation icon, actions, height,
 * insets, colors, scroll behavior and the two flag masks). When invoked, it replays them, together
 * with the Composer and Integer it receives, into one of two AppBarKt functions.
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

public final class TopAppBarLambda2 implements Function2 {
    // Selects which app bar composable the stored arguments are forwarded to
    public final int variant;
    public final Function2 title;
    public final Modifier modifier;
    public final Function2 navigationIcon;
    public final Function3 actions;
    public final float height;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * variant is the last parameter but the first field set. changedFlags, defaultFlags and
     * variant are three adjacent ints, so a call site that shifts one of them still compiles but
     * can pass wrong masks or route to the other function.
     */
    public TopAppBarLambda2(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float height, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.height = height;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only 0 selects AppBarKt.z. Every other value, including negatives, selects AppBarKt.B
        // with the same argument list.
        switch (this.variant) {
            case 0: {
                return AppBarKt.z(this.title, this.modifier, this.navigationIcon, this.actions, this.height, this.windowInsets, this.colors, this.scrollBehavior, this.changedFlags, this.defaultFlags, (Composer) object, ((Integer) object2).intValue());
            }
        }
        return AppBarKt.B(this.title, this.modifier, this.navigationIcon, this.actions, this.height, this.windowInsets, this.colors, this.scrollBehavior, this.changedFlags, this.defaultFlags, (Composer) object, ((Integer) object2).intValue());
    }
}
