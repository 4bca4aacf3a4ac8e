/*
 * Zero-argument callback that hands its menu state to one of three app bar functions and returns
 * that function's result unchanged.
 */
package unnamed;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarRowKt;

import kotlin.jvm.functions.Function0;

public final class AppBarContentLambda implements Function0 {
    public final int kind;
    public final AppBarMenuState menuState;

    public AppBarContentLambda(AppBarMenuState menuState, int kind) {
        this.kind = kind;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 each pick their own target; every other value, not just 2, falls through
        // to the row function.
        switch (this.kind) {
            case 0:
                return AppBarColumnKt.b(this.menuState);
            case 1:
                return AppBarDslKt.f(this.menuState);
            default:
                return AppBarRowKt.e(this.menuState);
        }
    }
}
