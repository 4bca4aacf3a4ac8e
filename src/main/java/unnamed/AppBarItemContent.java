/*
 * Wraps a ClickableAppBarItem as a two-argument function: when called with a Composer and an
 * Integer, it passes both, with the item, to one of three static ClickableAppBarItem methods
 * chosen by kind.
 */
package unnamed;

import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AppBarItemContent implements Function2 {
    // selects the body that invoke runs
    public final int kind;
    public final ClickableAppBarItem item;

    public AppBarItemContent(ClickableAppBarItem clickableAppBarItem, int i) {
        this.kind = i;
        this.item = clickableAppBarItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 have their own branches; any other value, including a negative one, runs
        // f.
        return switch (this.kind) {
            case 0 -> ClickableAppBarItem.d(this.item, (Composer) obj, ((Integer) obj2).intValue());
            case 1 -> ClickableAppBarItem.c(this.item, (Composer) obj, ((Integer) obj2).intValue());
            default -> ClickableAppBarItem.f(this.item, (Composer) obj, ((Integer) obj2).intValue());
        };
    }
}
