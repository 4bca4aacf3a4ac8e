/*
 * Lets Smack's EqualsUtil and HashCode builders work on one GeoLocation. calculateHash passes the
 * location and builder to GeoLocation.a. compare casts the other object to GeoLocation and passes
 * it, the location and the builder to GeoLocation.b, so a non-GeoLocation argument throws
 * ClassCastException.
 */
package unnamed;

import org.jivesoftware.smack.util.EqualsUtil;
import org.jivesoftware.smack.util.HashCode;
import org.jivesoftware.smackx.geoloc.packet.GeoLocation;

public final class GeoLocationEqualityHelper implements EqualsUtil.EqualsComperator, HashCode.Calculator {
    public final GeoLocation location;

    public GeoLocationEqualityHelper(GeoLocation location) {
        this.location = location;
    }

    @Override // org.jivesoftware.smack.util.HashCode.Calculator
    public void calculateHash(HashCode.Builder builder) {
        GeoLocation.a(this.location, builder);
    }

    @Override // org.jivesoftware.smack.util.EqualsUtil.EqualsComperator
    public void compare(EqualsUtil.Builder builder, Object other) {
        GeoLocation.b(this.location, builder, (GeoLocation) other);
    }
}
