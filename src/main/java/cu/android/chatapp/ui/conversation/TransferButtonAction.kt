package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.repository.TransferRepository
import cu.android.chatapp.ui.components.TransferAction
import kotlinx.coroutines.flow.firstOrNull

/**
 * Executes a [TransferAction] for the given attachment [row].
 *
 * The two download actions ([TransferAction.DOWNLOAD] /
 * [TransferAction.DOWNLOAD_ANYWAY]) go through [repo] when the download worker
 * is enabled and fall back to [ConversationViewModel.onAttachmentClicked]
 * otherwise. Cancel and resume act on the attachment's current transfer, and
 * retry delegates to [ConversationViewModel.onAttachmentRetry].
 */
internal suspend fun ConversationViewModel.runTransferButtonAction(
    action: TransferAction,
    row: AttachmentRow,
    repo: TransferRepository,
) {
    when (action) {
        TransferAction.DOWNLOAD, TransferAction.DOWNLOAD_ANYWAY -> {
            // Without a remote URL there is nothing to fetch, so both download actions silently do
            // nothing.
            val remoteUrl = row.remoteUrl ?: return
            // A null facade counts as disabled, because only an explicit true selects the worker
            // path.
            if (featureFlagsFacade?.isDownloadWorkerEnabled() != true) {
                // No worker → legacy foreground download path.
                onAttachmentClicked(row)
                return
            }
            // An existing transfer for this attachment is retried; with no
            // transfer yet a fresh download is enqueued.
            val existing = repo.observe(row.attachmentId).firstOrNull()
            if (existing != null) {
                repo.retryByAttachmentId(row.attachmentId)
            } else {
                // With no current chat, no download is enqueued.
                val chatId = _currentChatId.value ?: return
                val fileName = row.fileName
                // The spooled file name is prefixed with the remote URL's hash.
                val name = "${remoteUrl.hashCode()}/${fileName ?: "file"}"
                repo.enqueueDownload(
                    attachmentId = row.attachmentId,
                    chatId = chatId,
                    url = remoteUrl,
                    localPath = name,
                    // Manual (explicit-tap) download, so no Wi-Fi-only wait.
                    requiresWifiOnly = false,
                )
            }
        }

        TransferAction.CANCEL -> {
            // Only the first observed transfer is cancelled; with none, this is a no-op.
            repo.observe(row.attachmentId).firstOrNull()?.let { repo.cancel(it.id) }
        }

        TransferAction.RESUME -> {
            repo.observe(row.attachmentId).firstOrNull()?.let { repo.resume(it.id) }
        }

        TransferAction.RETRY -> onAttachmentRetry(row)
    }
}
