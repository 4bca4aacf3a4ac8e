/*
 * Holds an error code and message from the server, and turns the code into an error category or a
 * display text. Codes other than the known constants fall back to INTERNAL or to the raw message.
 */
package cu.android.chatapp.data.remote.xmpp.extension.userinfo

/**
 * Error de aplicación parseado desde un IQ de error `todus:error`.
 *
 * Estructura del servidor:
 * ```xml
 * <iq type='error'>
 *   <query xmlns='todus:error' code='ERR_USER_BAD_REQUEST' message='petición incorrecta'/>
 * </iq>
 * ```
 */
data class UserInfoErrorResponse(
    val code: String,
    val message: String,
) {

    /**
     * CODE_INTERNAL and any unknown code both give INTERNAL, so code "X" yields INTERNAL.
     */
    fun toErrorKey(): UserInfoErrorKey = when (code) {
        CODE_BAD_REQUEST -> UserInfoErrorKey.BAD_REQUEST
        CODE_NOT_FOUND -> UserInfoErrorKey.NOT_FOUND
        else -> UserInfoErrorKey.INTERNAL
    }

    /**
     * Known codes replace the server message with fixed text; code "X" with message "m" returns
     * "m".
     */
    fun toHumanReadable(): String = when (code) {
        CODE_BAD_REQUEST -> "Petición incorrecta"
        CODE_NOT_FOUND -> "Usuario no encontrado"
        CODE_INTERNAL -> "Error de servidor"
        else -> message
    }

    companion object {
        const val NAMESPACE = "todus:error"

        const val CODE_BAD_REQUEST = "ERR_USER_BAD_REQUEST"
        const val CODE_NOT_FOUND = "ERR_USER_NOT_FOUND"
        const val CODE_INTERNAL = "ERR_USER_INTERNAL"

        /**
         * Missing attributes get defaults, so (null, null) gives CODE_INTERNAL, which toErrorKey
         * maps to INTERNAL.
         */
        fun fromAttributes(code: String?, message: String?): UserInfoErrorResponse =
            UserInfoErrorResponse(
                code = code ?: CODE_INTERNAL,
                message = message ?: "Error desconocido",
            )

        fun badRequest(message: String) = UserInfoErrorResponse(CODE_BAD_REQUEST, message)
        fun internal(message: String) = UserInfoErrorResponse(CODE_INTERNAL, message)
    }
}
