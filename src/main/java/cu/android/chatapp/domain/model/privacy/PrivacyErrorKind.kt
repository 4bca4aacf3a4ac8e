package cu.android.chatapp.domain.model.privacy

/**
 * Typed categories of privacy action failures.
 */
enum class PrivacyErrorKind {
    /**
     * When no message is given, PrivacyException uses the constant's name as its message, so
     * renaming a constant changes that text.
     */
    NOT_CONNECTED,
    TIMEOUT,
    BAD_REQUEST,
    NOT_ALLOWED,
    SERVICE_UNAVAILABLE,
    SERVER_ERROR,
    UNEXPECTED,
}
