/*
 * Hands a callback value and a captured MutableIntState to one of six handlers, so several layouts
 * share one callback shape. The expected argument type depends on kind: kinds 0 and 1 need an
 * Integer, and every other kind needs an IntSize.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;

import cu.android.chatapp.ui.conversation.SwipeToReplyKt;

import kotlin.jvm.functions.Function1;

// Stores a measured value into an int state; kind picks the caller.
public final class IntSizeLambda implements Function1 {
    /**
     * A mismatch between kind and argument type throws ClassCastException, for example an IntSize
     * passed with kind 0.
     */
    public final int kind;
    public final MutableIntState intState;

    public IntSizeLambda(MutableIntState intState, int kind) {
        this.kind = kind;
        this.intState = intState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object valueArg) {
        switch (this.kind) {
            case 0:
                return ExposedDropdownMenu_androidKt.f(this.intState, ((Integer) valueArg).intValue());
            case 1:
                return ExposedDropdownMenu_androidKt.c(this.intState, ((Integer) valueArg).intValue());
            case 2:
                return NavigationBarKt.j(this.intState, (IntSize) valueArg);
            case 3:
                return NavigationItemKt.k(this.intState, (IntSize) valueArg);
            case 4:
                return NavigationItemKt.n(this.intState, (IntSize) valueArg);
            default:
                // Any kind above 4, or below 0, lands here with the swipe-to-reply content size
                // handler.
                return SwipeToReplyKt.onContentSizeChanged(this.intState, (IntSize) valueArg);
        }
    }
}
