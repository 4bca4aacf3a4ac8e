package cu.android.chatapp.domain.model

/**
 * Resultado de la verificación de versión de la aplicación.
 */
sealed class VersionVerifyResult {
    /** Se requiere actualizar la aplicación. */
    data class UpdateNeeded(val downloadUrl: String?) : VersionVerifyResult()

    /** Versión válida; puede haber una actualización disponible. */
    data class Valid(
        val updateAvailable: Boolean,
        val downloadUrl:     String?,
    ) : VersionVerifyResult()
}
