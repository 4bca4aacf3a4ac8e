package cu.android.chatapp.ui.chat.mapper

/**
 * One row in the transfers list. `stateRes` is a resource id for the state label,
 * `stateArg` an optional value for it.
 */
data class TransferListRow(
    val transferId: String,
    val attachmentId: String,
    val messageId: String,
    val chatId: String,
    val chatName: String,
    val isGroup: Boolean,
    val fileName: String,
    val isUpload: Boolean,
    val isTerminal: Boolean,
    val isRetryable: Boolean,
    val isFailed: Boolean = false,
    val isPaused: Boolean = false,
    val kind: AttachmentKind = AttachmentKind.GENERIC,
    val localPath: String? = null,
    val stateRes: Int,
    val stateArg: String? = null,
)
