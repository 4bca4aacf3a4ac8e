/*
 * Holds a timestamp and an attachment row. When Compose invokes it with a composer and an int, it
 * passes both to one of four AttachmentBubblesKt functions, chosen by a kind fixed at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.AttachmentRow;

import kotlin.jvm.functions.Function2;

/** Composable lambda that forwards to one of the attachment bubble bodies chosen by {@code kind}. */
public final class AttachmentBubbleContent2 implements Function2 {
    public final AttachmentRow attachment;
    /**
     * 0 selects videoMessageBubbleOffset, 1 selects linearAudioBubbleOffset and 2 selects
     * documentBubbleContent; any other value falls to attachmentBubbleContent.
     */
    public final int kind;
    public final long timestamp;
    public AttachmentBubbleContent2(long timestamp, AttachmentRow attachment, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.attachment = attachment;
    }
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final AttachmentRow attachmentRow = this.attachment;
        final long n2 = this.timestamp;
        switch (this.kind) {
            case 0: {
                return AttachmentBubblesKt.videoMessageBubbleOffset(n2, attachmentRow, (Composer) p1, (int) p2);
            }
            case 1: {
                return AttachmentBubblesKt.linearAudioBubbleOffset(n2, attachmentRow, (Composer) p1, (int) p2);
            }
            case 2: {
                return AttachmentBubblesKt.documentBubbleContent(n2, attachmentRow, (Composer) p1, (int) p2);
            }
            default: {
                return AttachmentBubblesKt.attachmentBubbleContent(n2, attachmentRow, (Composer) p1, (int) p2);
            }
        }
    }
}
