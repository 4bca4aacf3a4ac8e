/*
 * Acts as a two-argument function over a Composer and boxed change flags that forwards a captured
 * Function3 content and RowScope to one of five helpers picked by selector. The casts and unboxing
 * happen before the switch, so a bad argument fails the same way whatever the selector.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.BadgeKt;
import androidx.compose.material.MenuKt;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RowScopeComposable implements Function2 {
    public final int selector;
    public final Function3 content;
    public final RowScope scope;

    public RowScopeComposable(Function3 function3, RowScope rowScope, int selector) {
        this.selector = selector;
        this.content = function3;
        this.scope = rowScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int selector = this.selector;
        RowScope rowScope = this.scope;
        Function3 function3 = this.content;
        Composer composer = (Composer) composerObj;
        // Unboxed ahead of the switch, so a null or non-Integer fails before any helper runs.
        int intValue = ((Integer) changedObj).intValue();
        switch (selector) {
            case 0:
                return BadgeKt.d(function3, rowScope, composer, intValue);
            case 1:
                return BadgeKt.c(function3, rowScope, composer, intValue);
            case 2:
                // Spelled out in full because the imported BadgeKt is the
                // androidx.compose.material one, and both classes share that simple name.
                return androidx.compose.material3.BadgeKt.a(function3, rowScope, composer, intValue);
            case 3:
                return FloatingToolbarKt.k(function3, rowScope, composer, intValue);
            // Covers selector 4 and any other value not matched above.
            default:
                return MenuKt.c(function3, rowScope, composer, intValue);
        }
    }
}
