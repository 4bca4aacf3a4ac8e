/*
 * Adapts a message status and a timestamp into a two-argument callback taking a Composer and an
 * Integer. It forwards all four values to one of three AttachmentBubblesKt functions, picked by
 * variant, and returns that function's result unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.models.MessageStatus;

import kotlin.jvm.functions.Function2;

public final class AttachmentStatusLambda2 implements Function2 {
    // Selects which status content is composed
    public final int variant;
    public final MessageStatus status;

    public AttachmentStatusLambda2(MessageStatus messageStatus, long timestamp, int i) {
        this.variant = i;
        this.status = messageStatus;
        this.timestamp = timestamp;
    }

    public final long timestamp;

    @Override
    public final Object invoke(Object object, Object object2) {
        // Variants 0 and 1 have their own cases. Every other value, such as 2 or -1, falls through
        // to renderImageMessageBubble.
        switch (this.variant) {
            case 0: {
                return AttachmentBubblesKt.videoMessageBubbleStatus(this.status, this.timestamp, (Composer) object, ((Integer) object2).intValue());
            }
            case 1: {
                return AttachmentBubblesKt.linearAudioStatusContent(this.status, this.timestamp, (Composer) object, ((Integer) object2).intValue());
            }
        }
        return AttachmentBubblesKt.renderImageMessageBubble(this.status, this.timestamp, (Composer) object, ((Integer) object2).intValue());
    }
}
