/*
 * Bundles an overflow state, a visibility State and a menu state so they can be passed later as a
 * three-argument function. invoke forwards the stored trio together with the scope, Composer and
 * integer it receives. Kind 0 routes to AppBarColumnKt, and every other kind value goes to
 * AppBarRowKt. Both branches cast the first argument to ColumnScope.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarOverflowState;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

/** Shared lambda class; {@code kind} selects which call {@link #invoke} makes. */
public final class AppBarContentLambda2 implements Function3 {
    public final int kind;
    public final AppBarOverflowState overflowState;
    public final State menuVisible;
    public final AppBarMenuState menuState;

    public AppBarContentLambda2(AppBarOverflowState overflowState, State menuVisible, AppBarMenuState menuState, int kind) {
        this.kind = kind;
        this.overflowState = overflowState;
        this.menuVisible = menuVisible;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: return AppBarColumnKt.e(overflowState, menuVisible, menuState, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            default: return AppBarRowKt.d(overflowState, menuVisible, menuState, (ColumnScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
