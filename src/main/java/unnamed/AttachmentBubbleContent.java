/*
 * Captures a download status, a long value and an attachment row so that one of three attachment
 * bubble composables can run later as a function of a Composer and an int. The last constructor
 * argument becomes variant. In invoke, 0 composes the image status, 1 the video progress, and any
 * other value the audio progress.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.data.transfer.execute.DownloadStatus;
import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.AttachmentRow;

import kotlin.jvm.functions.Function2;

public final class AttachmentBubbleContent implements Function2 {
    // selects which bubble invoke composes
    public final int variant;
    public final DownloadStatus downloadStatus;
    public final long value;
    public final AttachmentRow attachmentRow;

    public AttachmentBubbleContent(DownloadStatus downloadStatus, long j, AttachmentRow attachmentRow, int i) {
        this.variant = i;
        this.downloadStatus = downloadStatus;
        this.value = j;
        this.attachmentRow = attachmentRow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The second argument is unboxed as an Integer, so a null value throws
                // NullPointerException before any bubble composes.
                return AttachmentBubblesKt.imageBubbleStatus(this.downloadStatus, this.value, this.attachmentRow, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AttachmentBubblesKt.videoMessageBubbleProgress(this.downloadStatus, this.value, this.attachmentRow, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AttachmentBubblesKt.linearAudioBubbleProgress(this.downloadStatus, this.value, this.attachmentRow, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
