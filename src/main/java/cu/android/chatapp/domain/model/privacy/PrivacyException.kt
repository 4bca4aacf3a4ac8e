/*
 * Privacy failure exception whose message falls back to its kind's name.
 */
package cu.android.chatapp.domain.model.privacy

class PrivacyException(
    val kind: PrivacyErrorKind,
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message ?: kind.name, cause)
