package cu.android.chatapp.ui.conversation

/**
 * A renderable entry in the conversation timeline.
 *
 * Messages, reminders, attachments, polls, calls and system rows are all [ConversationRow]s so they
 * can be laid out in one ordered list. Each row has a [stableKey] for its identity and a
 * [contentType] describing its kind.
 */
sealed interface ConversationRow {
    /** Stable, deterministic identity of the row. */
    val stableKey: String
    /** The calendar day (`YYYY-MM-DD`) the row falls on. */
    val day: String
    /** A coarse content kind of the row. */
    val contentType: String
}
