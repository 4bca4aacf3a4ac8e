/*
 * Holds one timeline entry as a flat, immutable value: core message fields, then optional forward,
 * reply, edit, attachment and transfer-progress fields. Its companion supplies the single sort
 * order used for these rows.
 */
package cu.android.chatapp.data.local.dao

/**
 * Every field from isForwarded onward has a default, so a row can be built from the core message
 * fields alone; the optional ones then read as false or null.
 */
data class TimelineRow(
    val id: String,
    val chatId: String,
    val senderJid: String,
    val body: String,
    val timestamp: Long,
    val status: String,
    val isGroup: Boolean,
    val isOutgoing: Boolean,
    val type: String,
    val isRetracted: Boolean,
    val retractedBy: String?,
    val isRetractedByModerator: Boolean,
    val isForwarded: Boolean = false,
    val originId: String? = null,
    val stanzaId: String? = null,
    val replyToId: String? = null,
    val replyToSenderJid: String? = null,
    val replyToBody: String? = null,
    val isEdited: Boolean = false,
    val editedAt: Long? = null,
    val attachmentId: String? = null,
    val attachmentMediaType: String? = null,
    val attachmentLocalPath: String? = null,
    val attachmentRemoteUrl: String? = null,
    val attachmentMimeType: String? = null,
    val attachmentFileSize: Long? = null,
    val attachmentFileName: String? = null,
    val attachmentWidth: Int? = null,
    val attachmentHeight: Int? = null,
    val attachmentDurationMs: Long? = null,
    val attachmentWaveform: String? = null,
    val attachmentUploadProgress: Int? = null,
    val transferStatus: String? = null,
    val transferBytesTransferred: Long? = null,
    val transferTotalBytes: Long? = null,
    val transferPauseReason: String? = null,
    val transferTerminalReason: String? = null,
) {
    /**
     * Ids are compared as strings, so ties sort lexicographically: with timestamps 5, 5, 3 and ids
     * "9", "10", "1", the order is "9", "10", then "1".
     */
    companion object {
        /**
         * Orders rows newest first; rows with the same timestamp are ordered
         * by id, descending.
         */
        val timelineComparator: Comparator<TimelineRow> =
            compareByDescending<TimelineRow> { it.timestamp }
                .thenByDescending { it.id }
    }
}
