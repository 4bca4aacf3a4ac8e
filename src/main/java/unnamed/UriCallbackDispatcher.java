/*
 * Binds a Kotlin Function1 callback into another one-argument callback. Its mode picks one of
 * fifteen branches and casts the incoming argument to the type that branch needs. Modes 0 to 6
 * route picked URIs, text changes and row clicks to the private chat screen; the others go to
 * library helpers and to Xep0363Gateway.reportScaledProgress.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderRange;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.focus.FocusState;
import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteStatement;

import cu.android.chatapp.data.transfer.protocol.Xep0363Gateway;
import cu.android.chatapp.ui.conversation.CallRow;
import cu.android.chatapp.ui.conversation.MessageRow;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;

import kotlin.jvm.functions.Function1;

public final class UriCallbackDispatcher implements Function1 {

    // selects which function receives the callback and the argument
    public final int mode;
    public final Function1 callback;

    public UriCallbackDispatcher(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int mode = this.mode;
        Function1 callback = this.callback;
        switch (mode) {
            case 0:
                return PrivateChatScreenKt.onAttachmentUriPicked(callback, (Uri) argument);
            case 1:
                return PrivateChatScreenKt.onImageUriPicked(callback, (Uri) argument);
            case 2:
                // Modes 2 and 3 take the argument first and the callback second, the reverse of
                // the nearby branches; the argument must be a String.
                return PrivateChatScreenKt.onInputTextChanged((String) argument, callback);
            case 3:
                return PrivateChatScreenKt.onSearchQueryChanged((String) argument, callback);
            case 4:
                return PrivateChatScreenKt.onCallRowClick(callback, (CallRow) argument);
            case 5:
                return PrivateChatScreenKt.onMessageRowClick(callback, (MessageRow) argument);
            case 6:
                return PrivateChatScreenKt.onMessageRowLongClick(callback, (MessageRow) argument);
            case 7:
                // Modes 7 to 12 pass the callback to library functions together with a
                // SQLiteStatement, a focus state, a slider range, a snapshot id set or a Long.
                return RoomRawQuery.b(callback, (SQLiteStatement) argument);
            case 8:
                return SearchBarDefaults.z(callback, (FocusState) argument);
            case 9:
                return SearchBarDefaults.w(callback, (FocusState) argument);
            case 10:
                return SliderKt.p(callback, (SliderRange) argument);
            case 11:
                return SnapshotKt.b(callback, (SnapshotIdSet) argument);
            case 12:
                return SuspendAnimationKt.e(callback, (Long) argument);
            case 13:
                return ((SwipeToDismissBoxState.Companion) null).c((SwipeToDismissBoxValue) argument, callback);
            default:
                // Any mode above 13 or below 0 reaches here and expects a boxed Float as the
                // argument.
                return Xep0363Gateway.reportScaledProgress(callback, (Float) argument);
        }
    }
}
