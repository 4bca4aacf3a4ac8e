/*
 * Exposes a Smack RandomStringStanzaIdSource.Factory as a StanzaIdSource. Each getNewStanzaId call
 * passes the stored factory to Factory.a when the selector is 0, or to Factory.b for any other
 * selector. The returned string becomes the stanza id.
 */
package unnamed;

import org.jivesoftware.smack.packet.id.RandomStringStanzaIdSource;
import org.jivesoftware.smack.packet.id.StanzaIdSource;

public final class FactoryStanzaIdSource implements StanzaIdSource {
    public final RandomStringStanzaIdSource.Factory factory;
    public final int selector;

    public FactoryStanzaIdSource(RandomStringStanzaIdSource.Factory factory2, int i) {
        this.selector = i;
        this.factory = factory2;
    }

    public final String getNewStanzaId() {
        switch (this.selector) {
            case 0:
                return RandomStringStanzaIdSource.Factory.a(this.factory);
            default:
                return RandomStringStanzaIdSource.Factory.b(this.factory);
        }
    }
}
