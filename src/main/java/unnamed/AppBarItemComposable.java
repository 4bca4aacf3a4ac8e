/*
 * Adapts one ToggleableAppBarItem to Kotlin's Function2, so it can be invoked with a Compose
 * Composer and a boxed Integer. kind picks which of three static ToggleableAppBarItem methods
 * receives the item and both arguments.
 */
package unnamed;

import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AppBarItemComposable implements Function2 {
    public final int kind;
    public final ToggleableAppBarItem item;

    public AppBarItemComposable(ToggleableAppBarItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ToggleableAppBarItem toggleableAppBarItem = this.item;
        // Kinds 0 and 1 have their own branches. Every other value reaches the default, so an
        // unexpected kind silently runs the third method.
        switch (this.kind) {
            case 0:
                return ToggleableAppBarItem.a(toggleableAppBarItem, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ToggleableAppBarItem.e(toggleableAppBarItem, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ToggleableAppBarItem.g(toggleableAppBarItem, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
