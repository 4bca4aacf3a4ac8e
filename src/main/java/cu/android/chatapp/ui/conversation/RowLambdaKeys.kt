package cu.android.chatapp.ui.conversation

/**
 * Per-row keys for the message, delete, vote and respond callbacks of a [ConversationRow].
 */
data class RowLambdaKeys(val onMessage: String, val onDelete: String, val onVote: String, val onRespond: String)
