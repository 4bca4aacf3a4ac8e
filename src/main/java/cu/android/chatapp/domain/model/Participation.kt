package cu.android.chatapp.domain.model

/**
 * RSVP answer. [NO] and [MAYBE] are distinct states; only [YES] maps to `true` in [toBoolean].
 */
enum class Participation {
    YES, NO, MAYBE;

    /**
     * NO and MAYBE both give false, so fromBoolean(toBoolean()) turns MAYBE into NO.
     */
    fun toBoolean(): Boolean = this == YES

    companion object {
        fun fromBoolean(isGoing: Boolean): Participation = if (isGoing) YES else NO

        // Case-insensitive match on the name; null for a null or unknown value.
        fun fromWireOrNull(raw: String?): Participation? = entries.firstOrNull { it.name.equals(raw, ignoreCase = true) }
    }
}
