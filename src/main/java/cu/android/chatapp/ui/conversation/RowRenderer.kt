package cu.android.chatapp.ui.conversation

/**
 * Which surface renders a timeline row.
 */
enum class RowRenderer { MESSAGE, POLL, REMINDER, SYSTEM, ACTION_NOTICE, ATTACHMENT, CALL, JOIN_REQUEST }
