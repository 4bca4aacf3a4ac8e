/*
 * Captures an attachment row, a conversation policy, a download status, a playback state, five
 * callbacks, a boolean and two int flag words. On invoke it hands all of them, plus the incoming
 * Composer and int, to one of two AttachmentBubblesKt functions chosen by kind. Both targets take
 * the same arguments in the same order, so one instance can drive either bubble and only kind
 * tells them apart.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.data.transfer.execute.DownloadStatus;
import cu.android.chatapp.domain.media.PlaybackState;
import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.AttachmentRow;
import cu.android.chatapp.ui.conversation.ConversationPolicy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttachmentBubblesContent implements Function2 {
    public final int kind;
    public final AttachmentRow row;
    public final ConversationPolicy policy;
    public final DownloadStatus downloadStatus;
    public final PlaybackState playbackState;
    public final Function1 onAction1;
    public final Function1 onAction2;
    public final Function1 onAction3;
    public final Function2 content;
    public final Function1 onAction4;
    public final boolean flag;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The last int sets kind and is not forwarded; the two ints before it become changedFlags and
     * changedFlags2 and are passed on unchanged, in that order.
     */
    public AttachmentBubblesContent(AttachmentRow attachmentRow, ConversationPolicy conversationPolicy, DownloadStatus downloadStatus, PlaybackState playbackState, Function1 function1, Function1 function12, Function1 function13, Function2 function2, Function1 function14, boolean z12, int i12, int i13, int i14) {
        this.kind = i14;
        this.row = attachmentRow;
        this.policy = conversationPolicy;
        this.downloadStatus = downloadStatus;
        this.playbackState = playbackState;
        this.onAction1 = function1;
        this.onAction2 = function12;
        this.onAction3 = function13;
        this.content = function2;
        this.onAction4 = function14;
        this.flag = z12;
        this.changedFlags = i12;
        this.changedFlags2 = i13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 calls voiceNoteMessageBubble and any other value calls audioMessageBubble; a
        // non-Composer first argument or non-Integer second argument throws ClassCastException,
        // and a null second argument throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                return AttachmentBubblesKt.voiceNoteMessageBubble(this.row, this.policy, this.downloadStatus, this.playbackState, this.onAction1, this.onAction2, this.onAction3, this.content, this.onAction4, this.flag, this.changedFlags, this.changedFlags2, composer, changed);
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                return AttachmentBubblesKt.audioMessageBubble(this.row, this.policy, this.downloadStatus, this.playbackState, this.onAction1, this.onAction2, this.onAction3, this.content, this.onAction4, this.flag, this.changedFlags, this.changedFlags2, composer2, changed2);
        }
    }
}
