/*
 * Binds an AbstractXMPPConnection to one of several of its static callbacks and serves as both a
 * NonzaListener and a Supplier. For accept, kind 0 and 1 route to handlers expecting a SaslNonza
 * Challenge and Success, and any other value routes to one expecting SASLFailure. For get, kind 3
 * routes to one helper and every other kind to another. Because accept and get read the same kind,
 * a kind 3 instance reaching accept takes the failure branch and casts to SASLFailure.
 */
package unnamed;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.NonzaCallback;
import org.jivesoftware.smack.packet.Nonza;
import org.jivesoftware.smack.sasl.packet.SaslNonza;
import org.jivesoftware.smack.util.Supplier;

public final class SaslCallbackAdapter implements NonzaCallback.NonzaListener, Supplier {
    public final int kind;
    public final AbstractXMPPConnection connection;

    public SaslCallbackAdapter(AbstractXMPPConnection connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public void accept(Nonza nonza) {
        int kind = this.kind;
        AbstractXMPPConnection connection = this.connection;
        switch (kind) {
            case 0:
                // The cast must match the Nonza delivered: a Success reaching a kind 0 instance
                // throws ClassCastException.
                AbstractXMPPConnection.i(connection, (SaslNonza.Challenge) nonza);
                return;
            case 1:
                AbstractXMPPConnection.j(connection, (SaslNonza.Success) nonza);
                return;
            default:
                AbstractXMPPConnection.a(connection, (SaslNonza.SASLFailure) nonza);
                return;
        }
    }

    @Override
    public Object get() {
        int kind = this.kind;
        AbstractXMPPConnection connection = this.connection;
        switch (kind) {
            case 3:
                return AbstractXMPPConnection.g(connection);
            default:
                return AbstractXMPPConnection.b(connection);
        }
    }
}
