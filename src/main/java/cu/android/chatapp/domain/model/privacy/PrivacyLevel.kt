package cu.android.chatapp.domain.model.privacy

/**
 * Visibility level for the privacy fields (last seen, profile photo, info):
 *
 *   - [ALL]      → everyone can read it (default).
 *   - [CONTACTS] → only the user's contacts can read it.
 *   - [NONE]     → nobody reads it.
 *
 * Unknown or missing values map to [ALL].
 */
enum class PrivacyLevel(val value: String) {
    /**
     * The string value is the wire form; fromString maps exactly these lowercase strings back.
     */
    ALL("all"),
    CONTACTS("contacts"),
    NONE("none");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Contacts", null, "all" or any unknown string
         * all yield ALL.
         */
        fun fromString(value: String?): PrivacyLevel = when (value) {
            "contacts" -> CONTACTS
            "none" -> NONE
            else -> ALL
        }
    }
}
