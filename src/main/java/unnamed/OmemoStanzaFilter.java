/*
 * Stanza filter with no state that accepts a stanza exactly when OmemoManager.b returns true for
 * it.
 */
package unnamed;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.omemo.OmemoManager;

public final class OmemoStanzaFilter implements StanzaFilter {
    @Override
    public final boolean accept(Stanza stanza) {
        return OmemoManager.b(stanza);
    }
}
