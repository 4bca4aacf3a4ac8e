/*
 * Carries a survey error code and message, and maps the known codes to fixed Spanish texts for the
 * user.
 */
package cu.android.chatapp.data.remote.xmpp.extension.survey

/**
 * Objeto para manejar el error de respuesta.
 */
internal data class SurveyErrorResponse(
    val code: String,
    val message: String
) {
    /**
     * Codes not listed here fall back to the message exactly as stored.
     */
    fun toHumanReadable(): String {
        return when (code) {
            "PERMISSION_DENIED" -> "No tienes permiso para realizar esta acción"
            "BAD_REQUEST" -> "Parámetros faltantes o mal formados"
            "INTERNAL_ERROR" -> "Error interno del servidor"
            "FAILED_PRECONDITION" -> "La encuesta está cerrada o no permite esta acción"
            "NOT_FOUND" -> "La encuesta especificada no existe"
            "ALREADY_EXISTS" -> "Ya has registrado un voto en esta encuesta"
            else -> message
        }
    }

    companion object {
        const val NAMESPACE: String = "surveys:polls:error"

        /**
         * Missing values get defaults, so fromAttributes(null, null).toHumanReadable() yields the
         * internal server error text, not the unknown-error message.
         */
        fun fromAttributes(cn: String?, m: String?): SurveyErrorResponse {
            return SurveyErrorResponse(
                code = cn ?: "INTERNAL_ERROR",
                message = m ?: "Error desconocido"
            )
        }
    }
}
