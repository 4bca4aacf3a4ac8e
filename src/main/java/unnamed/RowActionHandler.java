/*
 * Holds a boolean, a Set, a HapticFeedback handle and two callbacks. When applied to a row, it
 * passes them all with the row to a PrivateChatScreenKt selection toggle chosen by kind and
 * returns that toggle's result.
 */
package unnamed;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import cu.android.chatapp.ui.conversation.AttachmentRow;
import cu.android.chatapp.ui.conversation.MessageRow;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class RowActionHandler implements Function1 {
    public final int kind;
    public final boolean flag;
    public final Set selectedSet;
    public final HapticFeedback hapticFeedback;
    public final Function1 onPrimary;
    public final Function1 onSecondary;

    /**
     * The Set reference is stored as given, not copied, so the same set object reaches every
     * invoke.
     */
    public RowActionHandler(boolean z12, Set set, HapticFeedback hapticFeedback, Function1 function1, Function1 function12, int i12) {
        this.kind = i12;
        this.flag = z12;
        this.selectedSet = set;
        this.hapticFeedback = hapticFeedback;
        this.onPrimary = function1;
        this.onSecondary = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a MessageRow and any other kind an AttachmentRow; the wrong row type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PrivateChatScreenKt.toggleMessageSelection(this.flag, this.selectedSet, this.hapticFeedback, this.onPrimary, this.onSecondary, (MessageRow) obj);
            default:
                return PrivateChatScreenKt.toggleAttachmentSelection(this.flag, this.selectedSet, this.hapticFeedback, this.onPrimary, this.onSecondary, (AttachmentRow) obj);
        }
    }
}
