/*
 * Stores the arguments of a context-menu composable and re-issues the call through
 * Function2.invoke with a Composer and an Integer. Kind 0 forwards to ContextMenuAreaKt.d and any
 * other value to ContextMenuAreaKt.b. Both targets receive the same four captured values and two
 * flag ints, in the same order.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda3 implements Function2 {

    public final ContextMenuState state;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final Function1 content;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Only 0 is tested; every other value, including 1, selects the second target.
     */
    public final int kind;

    public ContextMenuLambda3(ContextMenuState state, Function0 onDismiss, Modifier modifier, Function1 content, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.state = state;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Casts happen per call, so a wrong argument type fails with ClassCastException at invoke
        // rather than at construction.
        switch (kind) {
            case 0:
                return ContextMenuAreaKt.d(
                        state,
                        onDismiss,
                        modifier,
                        content,
                        changedFlags, changedFlags2,
                        (Composer) a, (Integer) b);
            default:
                return ContextMenuAreaKt.b(
                        state,
                        onDismiss,
                        modifier,
                        content,
                        changedFlags, changedFlags2,
                        (Composer) a, (Integer) b);
        }
    }
}
