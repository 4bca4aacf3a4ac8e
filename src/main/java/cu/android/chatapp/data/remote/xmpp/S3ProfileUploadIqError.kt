package cu.android.chatapp.data.remote.xmpp

/**
 * Error de la subida de perfil recibido por IQ: un código y un mensaje.
 */
public data class S3ProfileUploadIqError(
    /** Código del error. */
    val code: String,
    /** Descripción legible del error. */
    val message: String,
) {
    public companion object {
        /**
         * internal() always uses this code, so callers can recognise those errors by comparing
         * code with it.
         */
        public const val CODE_INTERNAL: String = "ERR_S3_INTERNAL"

        /** Crea un error con el código [CODE_INTERNAL]. */
        public fun internal(message: String): S3ProfileUploadIqError =
            S3ProfileUploadIqError(code = CODE_INTERNAL, message = message)
    }
}
