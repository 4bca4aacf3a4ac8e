/*
 * Tracks whether a poll is open or closed.
 */
package cu.android.chatapp.domain.model

enum class PollStatus {
    OPEN,
    CLOSED,
    ;

    companion object {
        /**
         * Matching ignores case, and any unrecognised value falls back to OPEN.
         */
        fun fromString(value: String): PollStatus =
            when (value.uppercase()) {
                "OPEN" -> OPEN
                "CLOSED" -> CLOSED
                else -> OPEN
            }
    }
}
