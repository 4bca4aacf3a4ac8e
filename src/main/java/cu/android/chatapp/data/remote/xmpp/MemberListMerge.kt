package cu.android.chatapp.data.remote.xmpp

import cu.android.chatapp.domain.model.GroupMember

/**
 * Pure planning for the member-list merge. Given the members already in the
 * DB and the occupants present in the MUC right now, returns the merged list:
 * stored members no longer present (by jid or nickname, and not superseded by a
 * renamed occupant), marked offline, followed by the current occupants.
 */
object MemberListMerge {

    fun plan(
        existing: List<GroupMember>,
        occupants: List<GroupMember>
    ): List<GroupMember> {
        val onlineJids = occupants.map { it.jid }.toSet()
        val onlineNicks = occupants.map { it.nickname.lowercase() }.toSet()
        // Stored jids superseded by occupants with the same nickname under a new jid.
        val matchedStoredJids = mutableSetOf<String?>()

        // Occupants pass through unchanged; the lookup only records stored entries whose nickname
        // now belongs to an occupant with a different jid.
        val toPersist = occupants.map { occupant ->
            val matched = existing.firstOrNull {
                it.nickname.lowercase() == occupant.nickname.lowercase() &&
                    it.jid != occupant.jid &&
                    it.jid !in onlineJids
            }
            if (matched != null) matchedStoredJids.add(matched.jid)
            occupant
        }

        // A stored member is kept only when neither its jid nor its lowercased nickname belongs to
        // a current occupant; e.g. stored "Bob" with only "alice" present is kept offline.
        val stale = existing.filter {
            it.jid !in onlineJids &&
                it.nickname.lowercase() !in onlineNicks &&
                it.jid !in matchedStoredJids
        }

        val preserved = stale.map { it.copy(isOnline = false) }

        // Offline leftovers come first, then occupants, whose duplicates are not removed.
        return preserved + toPersist
    }
}
