/*
 * Turns a transfer action on an attachment bubble into a call to one of four media-specific
 * handlers, chosen once by mode and bound to a fixed row and callback.
 */
package unnamed;

import cu.android.chatapp.ui.components.TransferAction;
import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.AttachmentRow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttachmentActionFunction implements Function1 {
    public final int mode;
    public final Function2 onAction;
    public final AttachmentRow row;

    public AttachmentActionFunction(Function2 onAction, AttachmentRow row, int mode) {
        this.mode = mode;
        this.onAction = onAction;
        this.row = row;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        AttachmentRow row = this.row;
        Function2 onAction = this.onAction;
        // The argument must be a TransferAction; anything else throws ClassCastException before
        // any handler runs.
        TransferAction action = (TransferAction) arg;
        // Modes 0, 1 and 2 select image, video and audio; every other value, including negative
        // ones, falls to the file handler.
        switch (mode) {
            case 0:
                return AttachmentBubblesKt.onImageTransferAction(onAction, row, action);
            case 1:
                return AttachmentBubblesKt.onVideoTransferAction(onAction, row, action);
            case 2:
                return AttachmentBubblesKt.onAudioTransferAction(onAction, row, action);
            default:
                return AttachmentBubblesKt.onFileTransferAction(onAction, row, action);
        }
    }
}
