/*
 * Builds a Function1 over a SemanticsPropertyReceiver that closes over a name, a Material 3
 * DrawerState and a CoroutineScope, and forwards all four to NavigationDrawerKt.u when kind is 0
 * or to NavigationDrawerKt.A otherwise.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class NavigationDrawerSemantics implements Function1 {
    public final int kind;
    public final String name;
    public final DrawerState drawerState;
    public final CoroutineScope scope;

    public NavigationDrawerSemantics(String name, DrawerState drawerState, CoroutineScope scope, int kind) {
        this.kind = kind;
        this.name = name;
        this.drawerState = drawerState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object item) {
        // Both targets receive the captured values in the same order; only the receiver differs
        // from call to call.
        return switch (this.kind) {
            case 0 ->
                    NavigationDrawerKt.u(this.name, this.drawerState, this.scope, (SemanticsPropertyReceiver) item);
            default ->
                    NavigationDrawerKt.A(this.name, this.drawerState, this.scope, (SemanticsPropertyReceiver) item);
        };
    }
}
