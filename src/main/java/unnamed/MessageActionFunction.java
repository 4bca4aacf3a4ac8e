/*
 * Renders one of three parts for a single message context action: kind 0 the button, kind 1 its
 * icon and any other kind its label. Each receives the same action, Composer and int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.conversation.MessageContextAction;
import cu.android.chatapp.ui.conversation.MessageContextActionButtonKt;

import kotlin.jvm.functions.Function2;

public final class MessageActionFunction implements Function2 {
    public final MessageContextAction action;
    public final int kind;

    public MessageActionFunction(MessageContextAction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unboxed before the switch, so a null p2 throws for every kind before anything is
        // rendered.
        int changed = (Integer) p2;
        switch (this.kind) {
            case 0:
                return MessageContextActionButtonKt.renderActionButton(this.action, composer, changed);
            case 1:
                return MessageContextActionButtonKt.renderActionButtonIcon(this.action, composer, changed);
            default:
                return MessageContextActionButtonKt.renderActionButtonLabel(this.action, composer, changed);
        }
    }
}
