/*
 * Wraps one XMPPTCPConnection for two roles. As a nonza listener it forwards each nonza, cast to
 * SaslNonza.Success, to XMPPTCPConnection.p. As a Supplier, get calls one of seven static methods
 * on the connection, chosen by kind. accept ignores kind, so the same instance can serve both
 * roles.
 */
package unnamed;

import org.jivesoftware.smack.NonzaCallback;
import org.jivesoftware.smack.packet.Nonza;
import org.jivesoftware.smack.sasl.packet.SaslNonza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.util.Supplier;

// Serves as the SASL success listener and as several suppliers; kind selects the supplier.
public final class XmppNonzaCallbackSupplier implements NonzaCallback.NonzaListener, Supplier {
    public final int kind;
    public final XMPPTCPConnection connection;

    public XmppNonzaCallbackSupplier(XMPPTCPConnection xMPPTCPConnection, int i) {
        this.kind = i;
        this.connection = xMPPTCPConnection;
    }

    @Override
    public final void accept(Nonza nonza) {
        // A nonza that is not a SaslNonza.Success throws ClassCastException here.
        XMPPTCPConnection.p(this.connection, (SaslNonza.Success) nonza);
    }

    @Override
    public final Object get() {
        int i = this.kind;
        XMPPTCPConnection xMPPTCPConnection = this.connection;
        // There is no case 0: kind 0, like 7 and above or any negative, falls through to
        // XMPPTCPConnection.k.
        switch (i) {
            case 1:
                return XMPPTCPConnection.q(xMPPTCPConnection);
            case 2:
                return XMPPTCPConnection.n(xMPPTCPConnection);
            case 3:
                return XMPPTCPConnection.l(xMPPTCPConnection);
            case 4:
                return XMPPTCPConnection.o(xMPPTCPConnection);
            case 5:
                return XMPPTCPConnection.m(xMPPTCPConnection);
            case 6:
                return XMPPTCPConnection.r(xMPPTCPConnection);
            default:
                return XMPPTCPConnection.k(xMPPTCPConnection);
        }
    }
}
