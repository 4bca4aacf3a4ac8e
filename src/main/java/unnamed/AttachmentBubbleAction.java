/*
 * Wraps one attachment-bubble callback as a no-argument function. The constructor stores a click
 * handler, an attachment row and a selector, and invoke passes the handler and row to whichever of
 * eleven AttachmentBubblesKt functions the selector picks.
 */
package unnamed;

import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.AttachmentRow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AttachmentBubbleAction implements Function0 {

    public final int selector;
    public final AttachmentRow row;
    public final Function1 onClick;

    /**
     * The argument order differs from the field order: handler first, then row, then selector.
     */
    public AttachmentBubbleAction(Function1 function1, AttachmentRow attachmentRow, int i) {
        this.selector = i;
        this.onClick = function1;
        this.row = attachmentRow;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 9 each pick a named call. Any other value, negative ones included, falls
        // through to imageRowAction.
        switch (this.selector) {
            case 0: return AttachmentBubblesKt.videoBubbleAction(this.onClick, this.row);
            case 1: return AttachmentBubblesKt.videoMessageBubbleClick(this.onClick, this.row);
            case 2: return AttachmentBubblesKt.videoMessageBubbleTap(this.onClick, this.row);
            case 3: return AttachmentBubblesKt.audioRowAction(this.onClick, this.row);
            case 4: return AttachmentBubblesKt.linearAudioBubbleIcon(this.onClick, this.row);
            case 5: return AttachmentBubblesKt.linearAudioBubbleClick(this.onClick, this.row);
            case 6: return AttachmentBubblesKt.imageRowAction2(this.onClick, this.row);
            case 7: return AttachmentBubblesKt.documentMessageBubbleClick(this.onClick, this.row);
            case 8: return AttachmentBubblesKt.renderDocumentMessageBubble(this.onClick, this.row);
            case 9: return AttachmentBubblesKt.imageMessageBubbleTap(this.onClick, this.row);
            default: return AttachmentBubblesKt.imageRowAction(this.onClick, this.row);
        }
    }
}
