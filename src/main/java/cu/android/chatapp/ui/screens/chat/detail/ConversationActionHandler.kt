/*
 * Forwards each ConversationAction to the view model's onAction, packaged as a function value that
 * can be passed around.
 */
package cu.android.chatapp.ui.screens.chat.detail

import cu.android.chatapp.ui.conversation.ConversationAction

private class ConversationActionHandler(private val viewModel: PrivateChatViewModel) : (ConversationAction) -> Unit {
    override fun invoke(action: ConversationAction) = viewModel.onAction(action)
}
