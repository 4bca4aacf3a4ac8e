/*
 * Pairs two lists of message context actions, one for the bar and one for overflow.
 */
package cu.android.chatapp.ui.conversation

data class MessageContextActions(
    val bar: List<MessageContextAction>,
    val overflow: List<MessageContextAction>,
) {
    companion object {
        /**
         * Shared instance whose two lists are both empty.
         */
        val None = MessageContextActions(emptyList(), emptyList())
    }
}
