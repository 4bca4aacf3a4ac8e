/*
 * Binds one chat to the view model, so invoking it sends onAction a DeleteChat action carrying
 * that chat's id.
 */
package cu.android.chatapp.ui.screens.chat.list

import cu.android.chatapp.ui.models.ChatUiModel

internal class ChatRowDeleteCallback(
    private val viewModel: ChatListViewModel,
    private val chat: ChatUiModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(ChatListAction.DeleteChat(chat.id))
    }
}
