/*
 * Defers a navigation item body as a Compose Function2. The constructor captures colors, the
 * selected and enabled flags, an animation spec, icon and label slots and a kind. invoke adds the
 * Composer and an integer from the caller, then forwards everything to the NavigationBarKt helper
 * when kind is 0, or to the NavigationRailKt helper for any other kind.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NavigationItemLambda implements Function2 {
    public final int kind;
    /**
     * Held as Object because it is NavigationBarItemColors for kind 0 and NavigationRailItemColors
     * otherwise; a colors object that does not match the kind throws ClassCastException in invoke.
     */
    public final Object colors;
    public final boolean selected;
    public final boolean enabled;
    public final FiniteAnimationSpec animationSpec;
    public final Function2 icon;
    public final boolean alwaysShowLabel;
    public final Function2 label;

    public NavigationItemLambda(Object colors, boolean selected, boolean enabled, FiniteAnimationSpec animationSpec, Function2 icon, boolean alwaysShowLabel, Function2 label, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.selected = selected;
        this.enabled = enabled;
        this.animationSpec = animationSpec;
        this.icon = icon;
        this.alwaysShowLabel = alwaysShowLabel;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // p2 arrives boxed and is unboxed here, so a null p2 throws NullPointerException
                // before the helper is reached.
                return NavigationBarKt.c((NavigationBarItemColors) this.colors, this.selected, this.enabled, this.animationSpec, this.icon, this.alwaysShowLabel, this.label, (Composer) p1, ((Integer) p2).intValue());
            default:
                return NavigationRailKt.h((NavigationRailItemColors) this.colors, this.selected, this.enabled, this.animationSpec, this.icon, this.alwaysShowLabel, this.label, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
