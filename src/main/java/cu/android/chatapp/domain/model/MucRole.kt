/*
 * Roles an occupant can have in a room, parsed from XMPP strings.
 */
package cu.android.chatapp.domain.model

enum class MucRole {
    NONE, VISITOR, PARTICIPANT, MODERATOR, ADMIN, OWNER;

    companion object {
        fun fromXmpp(role: String?): MucRole {
            // Matching ignores case, so "Moderator" gives MODERATOR; null or any unrecognised
            // string yields NONE instead of throwing.
            return when (role?.lowercase()) {
                "moderator" -> MODERATOR
                "admin" -> ADMIN
                "owner" -> OWNER
                "visitor" -> VISITOR
                "participant" -> PARTICIPANT
                else -> NONE
            }
        }
    }
}
