/*
 * Models each row of a chat timeline as one closed set of variants: date headers, messages,
 * reminders, polls and calls. Every variant exposes a date string and a key. The key is computed
 * on each access from the variant's id or date rather than stored, so two copies with equal ids
 * give equal keys.
 */
package cu.android.chatapp.ui.models

import cu.android.chatapp.domain.model.Participation

sealed interface ChatItem {
    val date: String
    /**
     * Built with a type prefix in every variant except Message, so a poll and a call that share id
     * 7 give poll_7 and call_7.
     */
    val key: String

    data class DateHeader(
        override val date: String
    ) : ChatItem {
        override val key: String get() = "date_$date"
    }

    /**
     * Wraps a MessageUiModel and forwards its id and date unchanged instead of holding its own.
     */
    data class Message(
        val model: MessageUiModel
    ) : ChatItem {
        override val key: String get() = model.id
        override val date: String get() = model.date
    }

    /**
     * Vote tallies default to 0 and participation to null, so a reminder nobody has answered needs
     * only its core fields.
     */
    data class ReminderItem(
        val id: String,
        val title: String,
        val description: String?,
        val dueDate: Long,
        val location: String? = null,
        val isCompleted: Boolean,
        val isMine: Boolean,
        val time: String,
        override val date: String,
        val hasResponded: Boolean = false,
        val participation: Participation? = null,
        val goingCount: Int = 0,
        val notGoingCount: Int = 0,
        val maybeCount: Int = 0,
    ) : ChatItem {
        override val key: String get() = "reminder_$id"
    }

    data class PollItem(
        val id: String,
        val question: String,
        val options: List<PollOptionUi>,
        val isActive: Boolean,
        val hasVoted: Boolean,
        val votedOptionId: String?, // ID de la opción votada por el usuario
        val isMine: Boolean,
        val time: String,
        override val date: String,
    ) : ChatItem {
        override val key: String get() = "poll_$id"
    }

    data class CallItem(
        val id: String,
        val duration: Long = 0,
        val isVideo: Boolean = false,
        val isIncoming: Boolean = true,
        val isMine: Boolean,
        val time: String,
        override val date: String,
    ) : ChatItem {
        override val key: String get() = "call_$id"
    }
}
