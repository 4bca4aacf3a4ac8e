package cu.android.chatapp.ui.conversation

/**
 * A group join request shown inline in the conversation, with Accept/Reject
 * buttons on the side that can respond and a status line otherwise.
 */
data class GroupJoinRequestRow(
    override val id: String,
    val requestId: String,
    val roomJid: String,
    val roomName: String,
    val requesterJid: String,
    val senderName: String?,
    override val isOutgoing: Boolean,
    val canRespond: Boolean,
    val resolved: Boolean,
    override val day: String
) : MessageBackedRow {
    override val contentType: String get() = "join_request"
    /**
     * The key prefixes the row id, so id "42" gives the key "joinreq:42".
     */
    override val stableKey: String get() = "joinreq:$id"
}
