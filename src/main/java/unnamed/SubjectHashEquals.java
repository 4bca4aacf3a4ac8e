/*
 * Adapts one message subject to Smack's HashCode.Calculator and EqualsUtil.EqualsComperator.
 * Hashing is delegated to Message.Subject.a and comparison to Message.Subject.b, with the captured
 * subject first.
 */
package unnamed;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.EqualsUtil;
import org.jivesoftware.smack.util.HashCode;

public final class SubjectHashEquals implements HashCode.Calculator, EqualsUtil.EqualsComperator {
    public final Message.Subject subject;

    public SubjectHashEquals(Message.Subject subject) {
        this.subject = subject;
    }

    @Override
    public void calculateHash(HashCode.Builder hashCodeBuilder) {
        Message.Subject.a(this.subject, hashCodeBuilder);
    }

    @Override
    public void compare(EqualsUtil.Builder equalsBuilder, Object other) {
        // other is cast to Message.Subject, so any other type throws ClassCastException.
        Message.Subject.b(this.subject, equalsBuilder, (Message.Subject) other);
    }
}
