/*
 * Maps failures from privacy and blocking calls to a PrivacyException with a PrivacyErrorKind,
 * putting the caller's operation name at the start of each message. from chooses by exception type
 * and passes XMPP error replies to fromStanzaError, which chooses by the stanza error condition.
 * The thrown error is kept as the cause.
 */
package cu.android.chatapp.data.remote.xmpp.extension.privacy

import cu.android.chatapp.domain.model.privacy.PrivacyErrorKind
import cu.android.chatapp.domain.model.privacy.PrivacyException
import org.jivesoftware.smack.SmackException.NoResponseException
import org.jivesoftware.smack.SmackException.NotConnectedException
import org.jivesoftware.smack.XMPPException.XMPPErrorException
import org.jivesoftware.smack.packet.StanzaError

/**
 * Convierte errores XMPP de bloqueo/privacidad a excepciones de dominio tipadas.
 */
object PrivacyErrorMapper {
    /**
     * An existing PrivacyException is returned unchanged, so mapping it again keeps its first kind
     * and message. In the else branch the message falls back to the class name when the cause has
     * no message, e.g. "block: IOException".
     */
    fun from(operation: String, cause: Throwable): PrivacyException {
        return when (cause) {
            is PrivacyException -> cause
            is XMPPErrorException -> fromStanzaError(operation, cause)
            is NoResponseException ->
                PrivacyException(
                    kind = PrivacyErrorKind.TIMEOUT,
                    message = "$operation: el servidor no respondió a tiempo",
                    cause = cause,
                )
            is NotConnectedException ->
                PrivacyException(
                    kind = PrivacyErrorKind.NOT_CONNECTED,
                    message = "$operation: sin sesión XMPP activa",
                    cause = cause,
                )
            else ->
                PrivacyException(
                    kind = PrivacyErrorKind.UNEXPECTED,
                    message = "$operation: ${cause.message ?: cause.javaClass.simpleName}",
                    cause = cause,
                )
        }
    }

    private fun fromStanzaError(operation: String, cause: XMPPErrorException): PrivacyException {
        val stanzaError = cause.stanzaError
        val stanzaCondition = stanzaError?.condition
        // Both not_allowed and forbidden give NOT_ALLOWED. A missing stanza error or any condition
        // not listed here gives UNEXPECTED.
        val kind = when (stanzaCondition) {
            StanzaError.Condition.bad_request -> PrivacyErrorKind.BAD_REQUEST
            StanzaError.Condition.not_allowed,
            StanzaError.Condition.forbidden,
            -> PrivacyErrorKind.NOT_ALLOWED
            StanzaError.Condition.service_unavailable -> PrivacyErrorKind.SERVICE_UNAVAILABLE
            StanzaError.Condition.internal_server_error -> PrivacyErrorKind.SERVER_ERROR
            else -> PrivacyErrorKind.UNEXPECTED
        }
        // Joins the condition and any non-blank descriptive text with a space, and blank text is
        // left out. With no stanza error at all the message ends as "operation: " with nothing
        // after it.
        val detail = listOfNotNull(
            stanzaError?.condition,
            stanzaError?.descriptiveText?.takeIf { it.isNotBlank() },
        ).joinToString(" ")
        return PrivacyException(
            kind = kind,
            message = "$operation: $detail",
            cause = cause,
        )
    }
}
