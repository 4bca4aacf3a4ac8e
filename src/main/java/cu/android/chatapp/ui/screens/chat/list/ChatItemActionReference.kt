/*
 * Wraps the view model as a function object that forwards every ChatListAction it is given to
 * onAction unchanged.
 */
package cu.android.chatapp.ui.screens.chat.list

internal class ChatItemActionReference(
    private val viewModel: ChatListViewModel,
) : (cu.android.chatapp.ui.screens.chat.list.ChatListAction) -> Unit {
    override fun invoke(action: cu.android.chatapp.ui.screens.chat.list.ChatListAction) {
        viewModel.onAction(action)
    }
}
