/*
 * Applies one fixed change to each Smack MessageBuilder it accepts, chosen by kind. Kind 0 passes
 * the builder to ChatMarkersManager.b, kind 1 adds a delivery receipt request, and any other kind
 * adds an origin ID element.
 */
package unnamed;

import org.jivesoftware.smack.packet.MessageBuilder;
import org.jivesoftware.smack.util.Consumer;
import org.jivesoftware.smackx.chat_markers.ChatMarkersManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;
import org.jivesoftware.smackx.sid.element.OriginIdElement;

public final class MessageBuilderConsumer implements Consumer {
    public final int kind;

    public MessageBuilderConsumer(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(final Object o) {
        // The cast runs before the switch, so an argument that is not a MessageBuilder throws
        // ClassCastException whatever the kind.
        final MessageBuilder messageBuilder = (MessageBuilder)o;
        switch (this.kind) {
            default: {
                OriginIdElement.addTo(messageBuilder);
                return;
            }
            case 1: {
                DeliveryReceiptRequest.addTo(messageBuilder);
                return;
            }
            case 0: {
                ChatMarkersManager.b(messageBuilder);
                return;
            }
        }
    }
}
