/*
 * Affiliation levels a room member can hold, parsed from XMPP strings.
 */
package cu.android.chatapp.domain.model

enum class MucAffiliation {
    NONE, OUTCAST, MEMBER, ADMIN, OWNER;

    companion object {
        fun fromXmpp(affiliation: String?): MucAffiliation {
            // Lowercases first, so "Admin" gives ADMIN; null, "none" or any unknown string falls
            // back to NONE.
            return when (affiliation?.lowercase()) {
                "outcast" -> OUTCAST
                "member" -> MEMBER
                "admin" -> ADMIN
                "owner" -> OWNER
                else -> NONE
            }
        }
    }
}
