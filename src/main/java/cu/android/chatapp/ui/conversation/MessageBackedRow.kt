package cu.android.chatapp.ui.conversation

/**
 * A conversation row backed by a message.
 */
sealed interface MessageBackedRow : ConversationRow {
    /**
     * The interface is sealed, so every implementation is in this module and package.
     */
    val id: String
    val isOutgoing: Boolean
}
