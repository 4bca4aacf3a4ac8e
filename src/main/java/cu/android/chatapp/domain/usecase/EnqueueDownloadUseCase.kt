/*
 * Queues an attachment download by forwarding every argument to the transfer repository and
 * returning the Transfer it produces.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.model.Transfer
import cu.android.chatapp.domain.repository.TransferRepository
import javax.inject.Inject

/**
 * Encola una descarga.
 */
class EnqueueDownloadUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {
    /**
     * requiresWifiOnly is false unless the caller sets it. No argument is checked here, so empty
     * strings pass straight through.
     */
    suspend operator fun invoke(
        attachmentId: String,
        chatId: String,
        url: String,
        localPath: String,
        requiresWifiOnly: Boolean = false
    ): Transfer {
        return transferRepository.enqueueDownload(
            attachmentId = attachmentId,
            chatId = chatId,
            url = url,
            localPath = localPath,
            requiresWifiOnly = requiresWifiOnly
        )
    }
}
