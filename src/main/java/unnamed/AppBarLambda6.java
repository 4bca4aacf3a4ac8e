/*
 * Holds every argument of a top app bar composable call so the call can be replayed later as a
 * two-argument function of a Composer and an int. The constructor fixes the variant. The first
 * constructor takes it as its last argument, and the second fixes it at 2 and takes Function3
 * slots for leading and trailing content. invoke switches on variant and forwards the stored
 * fields, followed by the Composer and the unboxed Integer it receives, to AppBarKt.K, H or Q.
 * Fields are final and set once, so each call on an instance replays the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda6 implements Function2 {
    // selects which app bar call invoke forwards to
    public final int variant;
    public final Function2 titleContent;
    public final Modifier modifier;
    // Function2 for variants 0 and 1, Function3 for variant 2
    public final Function leadingContent;
    /**
     * Cast the same way as leadingContent: to Function2 in branches 0 and 1, and to Function3 in
     * the default branch.
     */
    public final Function trailingContent;
    public final Function3 rowContent;
    public final Alignment.Horizontal horizontalAlignment;
    public final float expandedHeight;
    public final float collapsedHeight;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    /**
     * changed, changed1 and defaults are never read by this class. They are forwarded as the three
     * stored arguments that come just before the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * variant is the last parameter. invoke casts the Function2 leading and trailing slots back to
     * Function2 only in branches 0 and 1.
     */
    public AppBarLambda6(Function2 titleContent, Modifier modifier, Function2 leadingContent, Function2 trailingContent, Function3 rowContent, Alignment.Horizontal horizontalAlignment, float expandedHeight, float collapsedHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int changed1, int defaults, int i) {
        this.variant = i;
        this.titleContent = titleContent;
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.rowContent = rowContent;
        this.horizontalAlignment = horizontalAlignment;
        this.expandedHeight = expandedHeight;
        this.collapsedHeight = collapsedHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return AppBarKt.K(this.titleContent, this.modifier, (Function2) this.leadingContent, (Function2) this.trailingContent, this.rowContent, this.horizontalAlignment, this.expandedHeight, this.collapsedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AppBarKt.H(this.titleContent, this.modifier, (Function2) this.leadingContent, (Function2) this.trailingContent, this.rowContent, this.horizontalAlignment, this.expandedHeight, this.collapsedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any variant other than 0 or 1 ends up here. rowContent goes first and
                // titleContent fourth, the same order in which the second constructor receives
                // them.
                return AppBarKt.Q(this.rowContent, this.modifier, (Function3) this.leadingContent, this.titleContent, (Function3) this.trailingContent, this.horizontalAlignment, this.expandedHeight, this.collapsedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Sets variant to 2 so that invoke takes the default branch. Its Function3 leading and
     * trailing parameters match the casts made there.
     */
    public AppBarLambda6(Function3 function3, Modifier modifier, Function3 function32, Function2 function2, Function3 function33, Alignment.Horizontal horizontal, float f, float f2, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int i, int i2, int i3) {
        this.variant = 2;
        this.rowContent = function3;
        this.modifier = modifier;
        this.leadingContent = function32;
        this.titleContent = function2;
        this.trailingContent = function33;
        this.horizontalAlignment = horizontal;
        this.expandedHeight = f;
        this.collapsedHeight = f2;
        this.windowInsets = windowInsets;
        this.colors = topAppBarColors;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }
}
