package cu.android.chatapp.domain.auth

import org.jivesoftware.smack.sasl.SASLErrorException

/**
 * Detección pura de fallos por credencial/sesión inválida.
 */
object AuthFailureClassifier {

    /**
     * true si la excepción (o cualquiera de sus causas) es una `SASLErrorException`
     * o su mensaje (o, sin mensaje, el nombre simple de la clase) contiene alguno
     * de los markers, sin distinguir mayúsculas.
     */
    fun isAuthFailure(e: Throwable?): Boolean {
        var current: Throwable? = e
        while (current != null) {
            if (current is SASLErrorException) return true
            // Without a message, the simple class name is matched instead, so a class named like
            // SASLError still counts.
            val msg = current.message ?: current.javaClass.simpleName
            if (AUTH_MARKERS.any { msg.contains(it, ignoreCase = true) }) return true
            current = current.cause
        }
        return false
    }

    /** Un 401 también es fallo de sesión. */
    fun isAuthFailure(httpCode: Int): Boolean = httpCode == 401

    /**
     * Matched as case-insensitive substrings; both hyphenated and spaced token forms are listed.
     */
    private val AUTH_MARKERS = listOf(
        "not-authorized",
        "saslerror",
        "invalid-token",
        "invalid token",
    )
}
