/*
 * Adapts one stored no-argument callback into a one-argument function, so a single class can serve
 * many call sites that each pair the callback with a different argument. The kind fixed at
 * construction picks the static target and the type that p1 is cast to. These types include
 * graphics layer scopes, draw scopes, pointer changes, keyboard action scopes, semantics
 * receivers, densities, a Boolean, a Throwable, a SQLite connection and a drag-and-drop event.
 * Whatever the target returns is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.input.internal.TextFieldDragAndDropNode_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.WavyProgressIndicatorKt;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.ui.components.GlobalSearchOverlayKt;
import cu.android.chatapp.ui.components.bar.InChatSearchBarKt;
import cu.android.chatapp.ui.conversation.SwipeToReplyKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackActionLambda implements Function1 {
    /**
     * Values 0 to 20 each reach their own branch in invoke. Any other value, including a negative
     * one, runs the default branch.
     */
    public final int kind;
    /**
     * Passed as the first argument to every target except in kind 14, where it is called directly.
     */
    public final Function0 callback;

    public CallbackActionLambda(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // If p1 has the wrong type for the chosen kind, the cast throws ClassCastException before
        // the target runs.
        switch (this.kind) {
            case 0:
                return AppBarKt.h(this.callback, (GraphicsLayerScope) p1);
            case 1:
                return AppBarKt.f(this.callback, (GraphicsLayerScope) p1);
            case 2:
                return DefaultTwoRowsTopAppBarOverride.k(this.callback, (DrawScope) p1);
            case 3:
                return DragGestureDetectorKt.i(this.callback, (PointerInputChange) p1);
            case 4:
                return ForwardPickerScreenKt.o(this.callback, (Boolean) p1);
            case 5:
                return GlobalSearchOverlayKt.k(this.callback, (KeyboardActionScope) p1);
            case 6:
                return InChatSearchBarKt.c(this.callback, (KeyboardActionScope) p1);
            case 7:
                return LoadingIndicatorKt.g(this.callback, (SemanticsPropertyReceiver) p1);
            // Kind 8 is the only branch whose argument is a Throwable. Casting null succeeds, so a
            // null value reaches the target as it is.
            case 8:
                return ModalBottomSheetKt.g(this.callback, (Throwable) p1);
            case 9:
                return NavigationItemKt.q(this.callback, (GraphicsLayerScope) p1);
            case 10:
                return ProgressIndicatorKt.a(this.callback, (SemanticsPropertyReceiver) p1);
            case 11:
                return ProgressIndicatorKt.r(this.callback, (SemanticsPropertyReceiver) p1);
            // Kind 12 is the only branch that pairs the callback with a Room SQLiteConnection
            // rather than a Compose object.
            case 12:
                return RoomDatabase.a(this.callback, (SQLiteConnection) p1);
            case 13:
                return SelectionManager_androidKt.e(this.callback, (Density) p1);
            // Kind 14 never reads p1, so any argument, null included, works. The result is
            // whatever the callback itself returns.
            case 14:
                return this.callback.invoke();
            case 15:
                return SwipeToReplyKt.h(this.callback, (GraphicsLayerScope) p1);
            case 16:
                return SwipeToReplyKt.g(this.callback, (GraphicsLayerScope) p1);
            case 17:
                return SwitchKt.c(this.callback, (Density) p1);
            case 18:
                return TextFieldDragAndDropNode_androidKt.a(this.callback, (DragAndDropEvent) p1);
            case 19:
                return TextFieldSelectionManager_androidKt.d(this.callback, (Density) p1);
            case 20:
                return WavyProgressIndicatorKt.g(this.callback, (SemanticsPropertyReceiver) p1);
            default:
                return WavyProgressIndicatorKt.h(this.callback, (SemanticsPropertyReceiver) p1);
        }
    }
}
