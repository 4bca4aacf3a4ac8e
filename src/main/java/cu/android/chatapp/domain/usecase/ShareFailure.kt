package cu.android.chatapp.domain.usecase

/**
 * Qué falló (si algo) al preparar o enviar un adjunto compartido.
 */
sealed interface ShareFailure {
    /** No se pudo resolver el archivo compartido. */
    data object Pick : ShareFailure
    /** El archivo supera el límite de tamaño del servidor. */
    data class Quota(
        val fileName: String?,
        val fileSizeBytes: Long?,
        val serverLimitBytes: Long?,
    ) : ShareFailure
    /** Fallo de subida/envío del adjunto. */
    data object Send : ShareFailure
}
