/*
 * Flat record of one message match, carrying its chat's name and group flag.
 */
package cu.android.chatapp.domain.model

data class MessageHit(
    val messageId: String,
    val chatId: String,
    val chatName: String,
    val body: String,
    val timestamp: Long,
    val isOutgoing: Boolean,
    val isGroup: Boolean
)
