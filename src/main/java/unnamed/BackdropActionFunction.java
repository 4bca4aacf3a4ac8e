/*
 * Binds a backdrop scaffold state and a coroutine scope to a no-argument callback that, when
 * invoked, passes both to one of two static helpers picked by mode.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropScaffoldState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class BackdropActionFunction implements Function0 {
    public final int mode;
    public final BackdropScaffoldState state;
    public final CoroutineScope scope;

    public BackdropActionFunction(BackdropScaffoldState state, CoroutineScope scope, int mode) {
        this.mode = mode;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        CoroutineScope scope = this.scope;
        BackdropScaffoldState state = this.state;
        // Only mode 0 selects the first helper; any other value, not just 1, selects the second.
        switch (mode) {
            case 0:
                return BackdropScaffoldKt.r(state, scope);
            default:
                return BackdropScaffoldKt.o(state, scope);
        }
    }
}
