package cu.android.chatapp.domain.model

/**
 * A group chat (Multi-User Chat room).
 */
data class GroupChat(
    val roomJid: String,
    val name: String,
    val subject: String? = null,
    val members: List<GroupMember> = emptyList(),
    val myRole: MucRole = MucRole.PARTICIPANT,
    val myAffiliation: MucAffiliation = MucAffiliation.MEMBER,
    val memberCount: Int = 0,
    val lastMessageText: String? = null,
    val lastMessageAt: Long = 0L,
    val unreadCount: Int = 0,
    // Who invited the user; set until the user joins the room.
    val invitedByJid: String? = null,
)
