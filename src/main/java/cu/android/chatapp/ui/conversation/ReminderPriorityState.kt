package cu.android.chatapp.ui.conversation

import cu.android.chatapp.R

/** Reminder state, each with the string resource used as its label. */
enum class ReminderPriorityState(val labelRes: Int) {
    /**
     * Declaration order sets each ordinal, so reordering entries changes ordinal values and
     * comparisons.
     */
    COMPLETED(R.string.reminder_state_completed),
    OVERDUE(R.string.reminder_state_overdue),
    URGENT(R.string.reminder_state_urgent),
    TODAY(R.string.reminder_state_today),
    ACTIVE(R.string.reminder_state_active),
}
