/*
 * Adapts a GlobalSearchViewModel into a (ChatHit) -> Unit function, so that tapping a chat can be
 * passed as a plain callback.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.domain.model.ChatHit
import cu.android.chatapp.ui.search.GlobalSearchViewModel

internal class ChatClickHandler(
    viewModel: GlobalSearchViewModel
) : Function1<ChatHit, Unit> {
    private val viewModel: GlobalSearchViewModel = viewModel

    override fun invoke(chat: ChatHit) {
        // Passes the hit on unchanged; the view model decides what a click does.
        viewModel.onChatClick(chat)
    }
}
