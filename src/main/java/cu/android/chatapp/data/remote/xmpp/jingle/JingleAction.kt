/*
 * Converts each Jingle action constant to and from its XML form: lowercase, with underscores
 * turned into hyphens, so TRANSPORT_REPLACE becomes transport-replace.
 */
package cu.android.chatapp.data.remote.xmpp.jingle

enum class JingleAction {
    SESSION_INITIATE,
    SESSION_ACCEPT,
    SESSION_INFO,
    SESSION_TERMINATE,
    TRANSPORT_INFO,
    TRANSPORT_ACCEPT,
    TRANSPORT_REJECT,
    TRANSPORT_REPLACE;

    private val xmlValue: String
        get() = name.lowercase().replace('_', '-')

    companion object {
        // Matching is exact and case-sensitive, so an input such as SESSION-INITIATE gets null.
        fun fromString(value: String): JingleAction? =
            entries.firstOrNull { it.xmlValue == value }

        fun toXmlString(action: JingleAction): String = action.xmlValue
    }
}
