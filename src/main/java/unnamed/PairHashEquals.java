/*
 * Adapts one stored Pair to Smack's hash and equality builders. Both callbacks delegate to static
 * Pair methods, passing the stored pair first.
 */
package unnamed;

import org.jivesoftware.smack.util.EqualsUtil;
import org.jivesoftware.smack.util.HashCode;
import org.jivesoftware.smack.util.Pair;

public final class PairHashEquals implements HashCode.Calculator, EqualsUtil.EqualsComperator {

    public final Pair pair;

    public PairHashEquals(Pair pair) {
        this.pair = pair;
    }

    @Override
    public void calculateHash(HashCode.Builder builder) {
        Pair.b(this.pair, builder);
    }

    @Override
    public void compare(EqualsUtil.Builder builder, Object obj) {
        // If the other object is not a Pair, this cast throws ClassCastException.
        Pair.a(this.pair, builder, (Pair) obj);
    }
}
