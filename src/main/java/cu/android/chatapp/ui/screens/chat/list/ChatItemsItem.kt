/*
 * Renders one chat-list row by index with no divider: it takes the chat at that index, builds
 * remembered click, action and delete callbacks and passes them to ChatItem.
 */
package cu.android.chatapp.ui.screens.chat.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cu.android.chatapp.ui.models.ChatUiModel

class ChatItemsItem(
    private val items: List<ChatUiModel>,
    private val onChatClick: (String) -> Unit,
    private val viewModel: ChatListViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws when index is outside items, so the list's item count must equal items.size.
        val model = items[index]
        val onClick = remember(onChatClick, model) { ChatItemClickCallback(onChatClick, model) }
        // Keyed only on viewModel, since the action forwarder does not depend on the row's chat
        // and survives model changes.
        val onAction = remember(viewModel) { ChatItemActionReference(viewModel) }
        val onDelete = remember(viewModel, model) { ChatItemDeleteCallback(viewModel, model) }

        ChatItem(
            model,
            onClick,
            onAction,
            onDelete,
        )
    }
}
