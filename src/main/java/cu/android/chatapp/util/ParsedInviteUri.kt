package cu.android.chatapp.util

/** What an invitation link names: the room, who invites and who may approve joining. */
data class ParsedInviteUri(
    val roomJid: String,
    val inviterJid: String?,
    val approverJids: List<String>,
)
