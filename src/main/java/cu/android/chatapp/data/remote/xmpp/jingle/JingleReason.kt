package cu.android.chatapp.data.remote.xmpp.jingle

/**
 * Jingle session termination reasons.
 *
 * [fromString] maps the XML form (lowercase, hyphen-separated, e.g. `connectivity-error`)
 * back to an entry.
 */
enum class JingleReason {
    SUCCESS,
    CANCEL,
    BUSY,
    TIMEOUT,
    FAILURE,
    CONNECTIVITY_ERROR,
    DECLINE,
    EXPIRED,
    GENERAL_ERROR,
    GONE,
    INCOMPATIBLE_PARAMETERS,
    MEDIA_ERROR,
    SECURITY_ERROR,
    UNSUPPORTED_APPLICATIONS,
    UNSUPPORTED_TRANSPORTS;

    /**
     * CONNECTIVITY_ERROR becomes "connectivity-error".
     */
    private val xmlValue: String get() = name.lowercase().replace('_', '-')

    companion object {
        // Exact, case-sensitive match. Unknown or differently cased input gives null.
        fun fromString(value: String): JingleReason? =
            entries.firstOrNull { it.xmlValue == value }
    }
}
