/*
 * Adapts two RosterEntry static methods to the EqualsUtil comparator callback: it passes the
 * stored entry, the builder and the other object cast to RosterEntry to RosterEntry.b for kind 0
 * or RosterEntry.a otherwise, and a non-RosterEntry argument throws ClassCastException.
 */
package unnamed;

import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.util.EqualsUtil;

public final class RosterEntryComparator implements EqualsUtil.EqualsComperator {
    public final int kind;
    public final RosterEntry entry;

    public RosterEntryComparator(RosterEntry rosterEntry, int i12) {
        this.kind = i12;
        this.entry = rosterEntry;
    }

    @Override
    public final void compare(EqualsUtil.Builder builder, Object obj) {
        switch (this.kind) {
            case 0:
                RosterEntry.b(this.entry, builder, (RosterEntry) obj);
                return;
            default:
                RosterEntry.a(this.entry, builder, (RosterEntry) obj);
                return;
        }
    }
}
