/*
 * Wraps one DiscoverInfo.Identity so that Smack's hash and equality builders can work on it; both
 * callbacks hand the wrapped identity and the builder to static DiscoverInfo.Identity helpers.
 */
package unnamed;

import org.jivesoftware.smack.util.EqualsUtil;
import org.jivesoftware.smack.util.HashCode;
import org.jivesoftware.smackx.disco.packet.DiscoverInfo;

public final class DiscoverIdentityComparator implements HashCode.Calculator, EqualsUtil.EqualsComperator {
    public final DiscoverInfo.Identity identity;

    @Override // org.jivesoftware.smack.util.HashCode.Calculator
    public void calculateHash(HashCode.Builder builder) {
        DiscoverInfo.Identity.d(this.identity, builder);
    }

    @Override // org.jivesoftware.smack.util.EqualsUtil.EqualsComperator
    public void compare(EqualsUtil.Builder builder, Object other) {
        // The other object is cast to DiscoverInfo.Identity, so a non-null object of any other
        // type throws ClassCastException here.
        DiscoverInfo.Identity.c(this.identity, builder, (DiscoverInfo.Identity) other);
    }

    public DiscoverIdentityComparator(DiscoverInfo.Identity identity) {
        this.identity = identity;
    }
}
