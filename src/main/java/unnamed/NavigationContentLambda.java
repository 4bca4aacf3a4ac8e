/*
 * Holds the colors, enabled flag, content and bit value for a navigation item. When invoked with a
 * Composer and an Integer, it passes all of them through to BottomNavigationKt.e for kind 0 or
 * NavigationRailKt.b for any other kind.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationContentLambda implements Function2 {
    public final int kind;
    /**
     * Colors are kept as long values, the unboxed form in which Compose colors are passed, and are
     * forwarded without conversion.
     */
    public final long containerColor;
    public final long contentColor;
    public final boolean enabled;
    public final Function3 content;
    /**
     * Passed unchanged as the fifth argument; the Integer received at invoke time is passed
     * separately, after the Composer.
     */
    public final int bits;

    public NavigationContentLambda(long containerColor, long contentColor, boolean enabled, Function3 content, int bits, int kind) {
        this.kind = kind;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.content = content;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) firstArg;
                // Unboxing a null second argument throws NullPointerException before either target
                // runs.
                int changed = (Integer) secondArg;
                return BottomNavigationKt.e(this.containerColor, this.contentColor, this.enabled, this.content, this.bits, composer, changed);
            default:
                Composer composer2 = (Composer) firstArg;
                int changed2 = (Integer) secondArg;
                return NavigationRailKt.b(this.containerColor, this.contentColor, this.enabled, this.content, this.bits, composer2, changed2);
        }
    }
}
