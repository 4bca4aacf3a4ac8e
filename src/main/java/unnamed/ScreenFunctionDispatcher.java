/*
 * Another int-selected one-argument function: the constructor fixes kind, and invoke casts its
 * argument to the parameter type of the chosen static call, covering thirty targets. The group
 * chat list, group chat and group info screens supply key, content type, offset, transition and
 * callback functions; the rest reach icon button semantics, icon drawing, IME editing, attachment
 * and hash formatting, and pointer input helpers. Only kind is stored, so the function keeps
 * nothing between calls.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.gestures.IndirectPointerInputEventSmoother;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.indirect.IndirectPointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import cu.android.chatapp.data.transfer.enqueue.IncomingAttachmentEnqueuer;
import cu.android.chatapp.data.transfer.storage.HashVerifier;
import cu.android.chatapp.domain.model.User;
import cu.android.chatapp.ui.conversation.AttachmentRow;
import cu.android.chatapp.ui.models.ChatAction;
import cu.android.chatapp.ui.models.ChatUiModel;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument function that forwards its argument to the call selected by {@code kind}.
 */
public final class ScreenFunctionDispatcher implements Function1 {
    /**
     * Values 0 to 28 hit a listed case; anything else goes to IndirectPointerInputEventSmoother.b.
     */
    public final int kind;

    public ScreenFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (kind) {
            case 0:
                // Kinds 0 to 3 pass a ChatUiModel to the pinned and other chat key and content
                // type functions.
                return GroupChatListScreenKt.pinnedChatKey((ChatUiModel) item);
            case 1:
                return GroupChatListScreenKt.pinnedChatContentType((ChatUiModel) item);
            case 2:
                return GroupChatListScreenKt.otherChatKey((ChatUiModel) item);
            case 3:
                return GroupChatListScreenKt.otherChatContentType((ChatUiModel) item);
            case 4:
                return GroupChatListScreenKt.noOpStringAction((String) item);
            case 5:
                // Kinds 5 and 8 forward a ChatAction and a User to the chat screen's callbacks.
                return GroupChatScreenKt.onChatAction((ChatAction) item);
            case 6:
                // Kinds 6, 7, 9, 10, 12 and 13 take a boxed Integer and pass it to paired enter
                // and exit offset functions.
                return GroupChatScreenKt.enterOffset((Integer) item);
            case 7:
                return GroupChatScreenKt.exitOffset((Integer) item);
            case 8:
                return GroupChatScreenKt.onUserSelected((User) item);
            case 9:
                return GroupChatScreenKt.topEnterOffset((Integer) item);
            case 10:
                return GroupChatScreenKt.topExitOffset((Integer) item);
            case 11:
                return GroupChatScreenKt.chatContentTransform((AnimatedContentTransitionScope) item);
            case 12:
                return GroupChatScreenKt.bottomEnterOffset((Integer) item);
            case 13:
                return GroupChatScreenKt.bottomExitOffset((Integer) item);
            case 14:
                return GroupChatScreenKt.attachmentRowKey((AttachmentRow) item);
            case 15:
                return GroupInfoScreenKt.consumeString((String) item);
            case 16:
                // Kind 16 expects a boxed Byte; an Integer argument is not converted and fails the
                // cast.
                return HashVerifier.formatByte((Byte) item);
            case 17:
                // Kinds 17 to 24 each pass a SemanticsPropertyReceiver to a different IconButtonKt
                // method.
                return IconButtonKt.f((SemanticsPropertyReceiver) item);
            case 18:
                return IconButtonKt.b((SemanticsPropertyReceiver) item);
            case 19:
                return IconButtonKt.k((SemanticsPropertyReceiver) item);
            case 20:
                return IconButtonKt.v((SemanticsPropertyReceiver) item);
            case 21:
                return IconButtonKt.d((SemanticsPropertyReceiver) item);
            case 22:
                return IconButtonKt.G((SemanticsPropertyReceiver) item);
            case 23:
                return IconButtonKt.u((SemanticsPropertyReceiver) item);
            case 24:
                return IconButtonKt.j((SemanticsPropertyReceiver) item);
            case 25:
                return IconKt.b((ContentDrawScope) item);
            case 26:
                return ImeEditCommand_androidKt.g((TextFieldBuffer) item);
            case 27:
                // Kind 27 takes a raw Map.Entry, so key and value types are left to the target.
                return IncomingAttachmentEnqueuer.formatEntry((Map.Entry) item);
            case 28:
                // Kind 28 and all unlisted values both take an IndirectPointerInputChange but
                // reach methods a and b respectively.
                return IndirectPointerInputEventSmoother.a((IndirectPointerInputChange) item);
            default:
                return IndirectPointerInputEventSmoother.b((IndirectPointerInputChange) item);
        }
    }
}
