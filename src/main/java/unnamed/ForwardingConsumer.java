/*
 * Adapts one of five static two-argument calls to the one-argument Consumer interface by binding
 * the first argument at construction. Kinds 0 to 2 pair a chat manager, a caps manager or a
 * multi-user chat with the accepted message or presence builder. Kind 3 pairs a CountDownLatch
 * with an accepted SmackFuture. Any other kind pairs the bound Writer with the accepted
 * CharSequence.
 */
package unnamed;

import java.io.Writer;
import java.util.concurrent.CountDownLatch;

import org.jivesoftware.smack.SmackFuture;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.MessageBuilder;
import org.jivesoftware.smack.packet.PresenceBuilder;
import org.jivesoftware.smack.util.Consumer;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jivesoftware.smackx.caps.EntityCapsManager;
import org.jivesoftware.smackx.muc.MultiUserChat;

public final class ForwardingConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ForwardingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // Both the bound target and the accepted object are cast to the types the chosen call
        // expects. A consumer built for one kind must only be fed that kind's object type, or
        // accept() throws ClassCastException.
        switch (kind) {
            case 0:
                ChatManager.a((ChatManager) target, (MessageBuilder) obj);
                return;
            case 1:
                EntityCapsManager.a((EntityCapsManager) target, (PresenceBuilder) obj);
                return;
            case 2:
                MultiUserChat.a((MultiUserChat) target, (PresenceBuilder) obj);
                return;
            case 3:
                SmackFuture.a((CountDownLatch) target, (SmackFuture) obj);
                return;
            default:
                XmlStringBuilder.b((Writer) target, (CharSequence) obj);
                return;
        }
    }
}
