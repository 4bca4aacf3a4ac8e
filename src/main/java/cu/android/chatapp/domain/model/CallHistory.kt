/*
 * Immutable record of one call in the history; CallHistoryKt converts it to and from the Room
 * entity, storing enums as their names.
 */
package cu.android.chatapp.domain.model

/**
 * computeDurationSeconds treats answeredAt and endedAt as milliseconds, and a null answeredAt
 * gives zero seconds.
 */
data class CallHistory(
    val id: String,
    val chatId: String,
    val peerJid: String,
    val peerName: String?,
    val direction: CallDirection,
    val type: CallType,
    val status: CallHistoryStatus,
    val startedAt: Long,
    val answeredAt: Long?,
    val endedAt: Long,
    val durationSeconds: Int,
    val endReason: CallEndReason?,
    val xmppMessageId: String?,
    val isVideo: Boolean,
    val isRead: Boolean,
    val roomJid: String?,
    val isGroup: Boolean,
)
