package cu.android.chatapp.domain.usecase

/**
 * Resultado del envío de compartir: [Files] para los adjuntos enviados; el texto
 * compartido no se envía sino que queda como borrador del chat ([TextPrefilled]).
 */
sealed interface ShareSendResult {
    /**
     * Also returned as zeros with a null failure when shared text is blank.
     */
    data class Files(
        val sentCount: Int,
        val failedCount: Int,
        val firstFailure: ShareFailure?,
    ) : ShareSendResult
    data object TextPrefilled : ShareSendResult
}
