/*
 * Holds one media attachment found in a chat, with its chat context, size, time, and optional
 * local or remote location.
 */
package cu.android.chatapp.domain.model

data class MediaHit(
    val attachmentId: String,
    val messageId: String,
    val chatId: String,
    val chatName: String,
    val mediaType: String,
    val fileName: String?,
    val localPath: String?,
    val remoteUrl: String?,
    val mimeType: String,
    val fileSize: Long,
    val durationMs: Long?,
    val timestamp: Long,
    val isGroup: Boolean
) {
    /**
     * The match is exact and case-sensitive, so "video" gives false.
     */
    val isVideo: Boolean get() = mediaType == "VIDEO"
}
