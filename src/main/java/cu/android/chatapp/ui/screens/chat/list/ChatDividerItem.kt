/*
 * Renders one chat-list row by index: it takes the chat at that index, builds its click, action
 * and delete callbacks, draws ChatItem, then a thin half-transparent divider beneath it. Each
 * callback is remembered with keys, so the same instance is reused across recompositions until the
 * model, the click handler or the view model changes.
 */
package cu.android.chatapp.ui.screens.chat.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cu.android.chatapp.ui.models.ChatUiModel

class ChatDividerItem(
    private val items: List<ChatUiModel>,
    private val onChatClick: (String) -> Unit,
    private val viewModel: ChatListViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws when index is out of range, so the list's item count must match
        // items.size.
        val model = items[index]
        val onClick = remember(onChatClick, model) { ChatRowClickCallback(onChatClick, model) }
        val onAction = remember(viewModel) { ChatRowActionReference(viewModel) }
        val onDelete = remember(viewModel, model) { ChatRowDeleteCallback(viewModel, model) }

        ChatItem(
            model,
            onClick,
            onAction,
            onDelete,
        )

        // Divider indented to start after the avatar
        HorizontalDivider(
            modifier = Modifier.padding(
                start = ChatRowGeometry.DividerStartOffset,
            ),
            thickness = 0.5.dp,
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
        )
    }
}
