/*
 * Lets a single Message.Body serve as both the equality comparator and the hash-code calculator
 * for Smack's builder utilities. Each callback forwards the wrapped body and the builder to a
 * static helper on Message.Body.
 */
package unnamed;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.EqualsUtil;
import org.jivesoftware.smack.util.HashCode;

public final class MessageBodyEqualityWrapper implements EqualsUtil.EqualsComperator, HashCode.Calculator {
    public final Message.Body body;

    public MessageBodyEqualityWrapper(Message.Body body) {
        this.body = body;
    }

    @Override
    public void calculateHash(HashCode.Builder builder) {
        Message.Body.a(this.body, builder);
    }

    @Override
    public void compare(EqualsUtil.Builder builder, Object other) {
        // Casts the other object to Message.Body, so comparing against any other type throws
        // ClassCastException.
        Message.Body.b(this.body, builder, (Message.Body) other);
    }
}
