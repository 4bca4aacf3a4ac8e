/*
 * Adapts a ChatAction callback for the group or private chat screen by binding recorder state, a
 * record callback, a permission flow, an action callback, a menu state and a close callback. The
 * two constructors differ only in parameter order, and that order picks classId: recorder state
 * first gives 1 (private chat), action callback first gives 0 (group chat). invoke casts its
 * argument to ChatAction and passes it last, after the six bound values, which both handlers take
 * in the same order.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import cu.android.chatapp.domain.media.VoiceRecorderState;
import cu.android.chatapp.ui.components.permissions.SmartPermissionFlow;
import cu.android.chatapp.ui.models.ChatAction;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatActionLambda implements Function1 {
    // Selects the group chat (0) or private chat action handler.
    public final int classId;
    public final VoiceRecorderState recorderState;
    public final Function0 onRecord;
    public final SmartPermissionFlow permissionFlow;
    public final Function1 onAction;
    public final MutableState menuState;
    public final Function0 onClose;

    /**
     * Overload resolution, not a flag argument, chooses the screen: this signature always yields
     * classId 1.
     */
    public ChatActionLambda(VoiceRecorderState voiceRecorderState, Function0 function0, SmartPermissionFlow smartPermissionFlow, Function1 function1, MutableState mutableState, Function0 function02) {
        this.classId = 1;
        this.recorderState = voiceRecorderState;
        this.onRecord = function0;
        this.permissionFlow = smartPermissionFlow;
        this.onAction = function1;
        this.menuState = mutableState;
        this.onClose = function02;
    }

    /**
     * This signature always yields classId 0, sending actions to the group chat handler.
     */
    public ChatActionLambda(Function1 function1, VoiceRecorderState voiceRecorderState, Function0 function0, SmartPermissionFlow smartPermissionFlow, MutableState mutableState, Function0 function02) {
        this.classId = 0;
        this.onAction = function1;
        this.recorderState = voiceRecorderState;
        this.onRecord = function0;
        this.permissionFlow = smartPermissionFlow;
        this.menuState = mutableState;
        this.onClose = function02;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // An argument that is not a ChatAction throws ClassCastException before the
                // handler runs.
                return GroupChatScreenKt.handleGroupChatAction(this.recorderState, this.onRecord, this.permissionFlow, this.onAction, this.menuState, this.onClose, (ChatAction) obj);
            default:
                return PrivateChatScreenKt.handleChatAction(this.recorderState, this.onRecord, this.permissionFlow, this.onAction, this.menuState, this.onClose, (ChatAction) obj);
        }
    }
}
