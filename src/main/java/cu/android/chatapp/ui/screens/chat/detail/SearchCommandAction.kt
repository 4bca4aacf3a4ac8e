/*
 * Forwards each InChatSearchCommand to the view model's onSearchCommand, packaged as a function
 * value.
 */
package cu.android.chatapp.ui.screens.chat.detail

import cu.android.chatapp.ui.conversation.InChatSearchCommand

private class SearchCommandAction(private val viewModel: PrivateChatViewModel) : (InChatSearchCommand) -> Unit {
    override fun invoke(command: InChatSearchCommand) = viewModel.onSearchCommand(command)
}
