package cu.android.chatapp.data.repository

import cu.android.chatapp.R
import cu.android.chatapp.data.local.database.messageTypeFromWire
import cu.android.chatapp.domain.model.ForwardPreview

/**
 * Pre-evalúa un reenvío antes de confirmarlo, sin mutar nada: cuántos mensajes y
 * adjuntos se incluirían, su tamaño total y cuántos mensajes se saltan. Solo cuentan
 * los adjuntos con [AttachmentEntity.remoteUrl] no vacío.
 */
internal suspend fun ChatRepositoryImpl.buildForwardPreview(messageIds: List<String>): ForwardPreview {
    var included = 0; var includedFiles = 0; var totalBytes = 0L; var skipped = 0
    var anySkippedMedia = false
    for (id in messageIds) {
        val sources = messageDao.getMessageById(id)
        // Attachments without a remote URL are dropped first, so they add neither files nor bytes.
        val eligibleAtts = attachmentDao.getByMessageId(id).filter { !it.remoteUrl.isNullOrBlank() }
        // A message id with no row counts as skipped.
        if (sources != null && isForwardableEntity(sources, eligibleAtts.isNotEmpty())) {
            included++
            includedFiles += eligibleAtts.size
            totalBytes += eligibleAtts.sumOf { it.fileSize }
        } else {
            skipped++
            // Un multimedia sin adjuntos con URL se salta por falta de URL.
            if (sources != null &&
                messageTypeFromWire(sources.type) in forwardableMediaTypes &&
                eligibleAtts.isEmpty()
            ) {
                anySkippedMedia = true
            }
        }
    }
    val skippedReason = when {
        // 0 means no reason, used only when nothing was skipped.
        skipped == 0 -> 0
        // If any skipped message is media lacking a URL, this reason is used even when others were
        // skipped for other causes.
        anySkippedMedia -> R.string.forward_skip_no_url
        else -> R.string.forward_skip_generic
    }
    return ForwardPreview(included, includedFiles, totalBytes, skipped, skippedReason)
}
