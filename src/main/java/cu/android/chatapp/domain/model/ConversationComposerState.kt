/*
 * Holds the optional reply and edit targets for the message composer and derives the active mode
 * from whichever is set.
 */
package cu.android.chatapp.domain.model

data class ConversationComposerState(
    val replyTo: ReplyContext? = null,
    val editing: EditTarget? = null,
) {
    val active: ComposerMode
        get() =
            when {
                // Editing wins over replying when both targets are set.
                editing != null -> ComposerMode.EDIT
                replyTo != null -> ComposerMode.REPLY
                else -> ComposerMode.NONE
            }

    val isReplying: Boolean get() = replyTo != null
    val isEditing: Boolean get() = editing != null
}
