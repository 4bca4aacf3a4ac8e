package cu.android.chatapp.ui.conversation

/** Which kind of action an [ActionNoticeRow] narrates. */
internal enum class ActionNoticeKind { POLL_VOTE, REMINDER_RESPONSE }
