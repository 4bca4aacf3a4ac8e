/*
 * Routes an incoming Smack stanza to one of four managers' static handlers, chosen by kind: 0 goes
 * to FallbackIndicationManager, 1 to JingleMessageManager, 2 to OmemoManager, and anything else to
 * ServiceDiscoveryManager. The manager is stored as a plain Object and is cast only when a stanza
 * arrives.
 */
package unnamed;

import cu.android.chatapp.data.remote.xmpp.jingle.JingleMessageManager;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.disco.ServiceDiscoveryManager;
import org.jivesoftware.smackx.fallback_indication.FallbackIndicationManager;
import org.jivesoftware.smackx.omemo.OmemoManager;

public final class ManagerStanzaListener implements StanzaListener {
    // Selects which manager handles the stanza.
    public final int kind;
    public final Object manager;

    /**
     * kind and manager must match: a manager of a different type than the one kind selects is
     * accepted here, but it throws ClassCastException on the first stanza.
     */
    public ManagerStanzaListener(Object manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override // org.jivesoftware.smack.StanzaListener
    public final void processStanza(Stanza stanza) {
        int kind = this.kind;
        Object manager = this.manager;
        switch (kind) {
            case 0:
                FallbackIndicationManager.b((FallbackIndicationManager) manager, stanza);
                return;
            case 1:
                JingleMessageManager.dispatchStanza((JingleMessageManager) manager, stanza);
                return;
            case 2:
                OmemoManager.d((OmemoManager) manager, stanza);
                return;
            default:
                ServiceDiscoveryManager.a((ServiceDiscoveryManager) manager, stanza);
                return;
        }
    }
}
