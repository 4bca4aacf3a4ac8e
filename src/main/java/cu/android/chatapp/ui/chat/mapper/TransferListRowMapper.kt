/*
 * Turns a transfer plus its optional attachment and chat into a display row with a string resource
 * and optional argument, dropping terminal rows older than the recent window. The map function is
 * the entry point: it applies the age filter, resolves the state label, then fills fallbacks for
 * missing attachment or chat data. The mapHistoryRow function feeds flattened history rows through
 * the same path by rebuilding a domain transfer, attachment and chat first.
 */
package cu.android.chatapp.ui.chat.mapper

import cu.android.chatapp.R
import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.TransferHistoryRow
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.data.transfer.schedule.TransferFormats
import cu.android.chatapp.domain.model.Transfer

/**
 * Traduce una transferencia, junto con su attachment y su chat, a un
 * [TransferListRow] totalmente resuelto, o null si una transferencia
 * terminal ya salió de la ventana de "recientes".
 */
object TransferListRowMapper {

    /**
     * Una transferencia terminal solo sigue aquí dentro de esta
     * ventana después de su última actualización.
     */
    const val RECENT_TERMINAL_WINDOW_MS: Long = 48L * 60 * 60 * 1000

    /**
     * Only these statuses are subject to the age filter in map, so paused, pending and running
     * transfers are kept however old they are.
     */
    private val TERMINAL_STATUSES = setOf(Transfer.Status.DONE, Transfer.Status.FAILED, Transfer.Status.CANCELLED)

    /**
     * Prefix matching is case-sensitive; a null or blank type gives GENERIC, and any other type,
     * such as "application/pdf", falls through to DOCUMENT.
     */
    internal fun kindOf(mimeType: String?): AttachmentKind = when {
        mimeType.isNullOrBlank() -> AttachmentKind.GENERIC
        mimeType.startsWith("image/") -> AttachmentKind.IMAGE
        mimeType.startsWith("video/") -> AttachmentKind.VIDEO
        mimeType.startsWith("audio/") -> AttachmentKind.AUDIO
        else -> AttachmentKind.DOCUMENT
    }

    /** @return Par (recurso de la etiqueta de estado, argumento opcional de la etiqueta). */
    private fun resolveLabel(transfer: Transfer, now: Long): Pair<Int, String?> = when (transfer.status) {
        Transfer.Status.DONE -> R.string.transfer_state_done to null

        Transfer.Status.CANCELLED -> R.string.transfer_state_cancelled to null

        // The terminal reason's enum name is passed as a string, and null is passed when the
        // transfer has no reason.
        Transfer.Status.FAILED -> TransferFormats.terminalReasonResId(transfer.terminalReason?.name) to null

        Transfer.Status.PAUSED -> when {
            // Reasons are compared as exact strings, so any other value, including null, gets the
            // waiting-for-network label.
            transfer.pauseReason == "WIFI" -> R.string.transfer_state_waiting_wifi
            transfer.pauseReason == "USER" -> R.string.transfer_state_paused_user
            transfer.pauseReason == "STORAGE_FULL" -> R.string.transfer_state_waiting_storage
            else -> R.string.transfer_state_waiting_network
        } to null

        Transfer.Status.PENDING -> when {
            transfer.nextRetryAt > now -> {
                // Adding 999 before dividing rounds up, so 1001 ms left shows as 2 seconds and
                // exactly 1000 ms shows as 1; a retry time at or before now falls to the queued
                // label.
                val seconds = (transfer.nextRetryAt - now + 999) / 1000
                R.string.transfer_state_retrying_in to seconds.toString()
            }
            else -> R.string.transfer_state_queued to null
        }

        Transfer.Status.RUNNING -> {
            val total = transfer.totalBytes
            // A null or zero total gives the plain running label with no argument, which also
            // keeps the percentage division from dividing by zero.
            if (total != null && total > 0) {
                val resId = if (transfer.direction == Transfer.Direction.UPLOAD) R.string.transfer_state_uploading_percent else R.string.transfer_state_downloading_percent
                // For example, 512 of 2048 bytes gives 25, and the clamp caps the value at 100 if
                // more bytes are reported than the total.
                resId to ((transfer.bytesTransferred * 100 / total).coerceIn(0, 100).toString())
            } else {
                R.string.transfer_state_running to null
            }
        }
    }

    fun map(
        transfer: Transfer,
        attachment: AttachmentEntity?,
        chat: ChatEntity?,
        now: Long = System.currentTimeMillis(),
        terminalWindowMs: Long = RECENT_TERMINAL_WINDOW_MS,
    ): TransferListRow? {
        val isTerminal = transfer.status in TERMINAL_STATUSES
        // The comparison is strict, so with the 48-hour default a row updated exactly 48 hours ago
        // is kept, while one updated 49 hours ago returns null.
        if (isTerminal && (now - transfer.updatedAt) > terminalWindowMs) return null

        val (labelResId, percent) = resolveLabel(transfer, now)

        // Without an attachment the message id is empty, and without a chat the chat id stands in
        // for the name. A blank file name falls back to the MIME subtype plus the first 8 id
        // characters, so "video/mp4" with id "abcdef123456" gives "Mp4 · abcdef12". Retry is
        // offered only for FAILED or CANCELLED transfers that carry no terminal reason.
        return TransferListRow(
            transferId = transfer.id,
            attachmentId = transfer.attachmentId,
            messageId = attachment?.messageId ?: "",
            chatId = transfer.chatId,
            chatName = chat?.name ?: transfer.chatId,
            isGroup = chat?.isGroup ?: false,
            fileName = attachment?.fileName?.takeIf { it.isNotBlank() }
                ?: attachment?.mimeType?.takeIf { it.isNotBlank() }?.let { mime ->
                    val base = mime.substringAfterLast('/', mime).replaceFirstChar { it.uppercase() }
                    "$base · ${transfer.attachmentId.take(8)}"
                }.orEmpty(),
            isUpload = transfer.direction == Transfer.Direction.UPLOAD,
            isTerminal = isTerminal,
            isRetryable = (transfer.status == Transfer.Status.FAILED || transfer.status == Transfer.Status.CANCELLED) &&
                transfer.terminalReason == null,
            isPaused = transfer.status == Transfer.Status.PAUSED,
            isFailed = transfer.status == Transfer.Status.FAILED,
            kind = kindOf(attachment?.mimeType),
            localPath = attachment?.localPath,
            stateRes = labelResId,
            stateArg = percent,
        )
    }

    /**
     * The row is rebuilt into a domain transfer, an attachment and a chat, so history rows go
     * through the same age filter and label rules as map.
     */
    fun mapHistoryRow(
        row: TransferHistoryRow,
        now: Long = System.currentTimeMillis(),
        terminalWindowMs: Long = RECENT_TERMINAL_WINDOW_MS,
    ): TransferListRow? = map(
        transfer = row.transfer.toDomain(),
        attachment = row.toAttachment(),
        chat = row.toChat(),
        now = now,
        terminalWindowMs = terminalWindowMs,
    )

    /**
     * mimeType keeps the full value; the media type is left empty and the size is fixed at 0.
     */
    private fun TransferHistoryRow.toAttachment(): AttachmentEntity = AttachmentEntity(
        id = transfer.attachmentId,
        messageId = messageId.orEmpty(),
        mediaType = "",
        mimeType = mimeType.orEmpty(),
        localPath = attachmentLocalPath,
        fileSize = 0,
        fileName = fileName,
    )

    /**
     * A null group flag counts as not a group.
     */
    private fun TransferHistoryRow.toChat(): ChatEntity = ChatEntity(
        id = transfer.chatId,
        name = chatName ?: transfer.chatId,
        isGroup = isGroup == true,
    )
}
