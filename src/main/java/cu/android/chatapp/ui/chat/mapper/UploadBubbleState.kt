package cu.android.chatapp.ui.chat.mapper

/**
 * States of an upload bubble on the sender side.
 */
sealed class UploadBubbleState {
    /**
     * Upload is pending and not yet actively transferring.
     */
    data class Queued(val actions: List<TransferBubbleAction>) : UploadBubbleState()
    
    /**
     * Upload is being prepared and has no transfer state yet.
     */
    object Preparing : UploadBubbleState()
    
    /**
     * Active transfer. Displays percent with limit 0..100.
     */
    data class Uploading(val percent: Int, val actions: List<TransferBubbleAction> = listOf(TransferBubbleAction.PAUSE, TransferBubbleAction.CANCEL)) : UploadBubbleState()
    
    /**
     * Transfer stopped by the user, or waiting for network or storage.
     */
    data class Paused(val reason: PauseReason, val actions: List<TransferBubbleAction>) : UploadBubbleState() {
        /**
         * The mapper turns the stored pause reason "USER" into USER and "STORAGE_FULL" into
         * WAITING_FOR_STORAGE. Any other value, including null, becomes WAITING_FOR_NETWORK, so an
         * unexpected string from storage shows as waiting for network. Only a USER pause offers
         * RESUME with CANCEL; the two waiting reasons offer CANCEL alone.
         */
        enum class PauseReason { USER, WAITING_FOR_NETWORK, WAITING_FOR_STORAGE }
    }
    
    /**
     * Upload was cancelled.
     */
    data class Cancelled(val actions: List<TransferBubbleAction>) : UploadBubbleState()
    
    /**
     * File is uploaded and has a remote URL, while the message stanza is still being sent.
     */
    object SendingStanza : UploadBubbleState()
    
    /**
     * Upload finished and the remote URL is known.
     */
    object Completed : UploadBubbleState()
    
    /**
     * Upload failed.
     * Includes mapped legible reason and retry availability.
     */
    data class Error(
        val message: String, 
        val canRetry: Boolean,
        val actions: List<TransferBubbleAction> = if (canRetry) listOf(TransferBubbleAction.RETRY) else listOf(TransferBubbleAction.DELETE)
    ) : UploadBubbleState()
}
