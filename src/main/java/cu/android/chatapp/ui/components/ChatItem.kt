/*
 * Builds the display values for one chat search hit and hands them to ResultRow. The avatar,
 * title, snippet subtitle, formatted timestamp and optional group icon all come from the ChatHit
 * at index. The click is a ChatRowClick kept by remember.
 */
package cu.android.chatapp.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Users

import cu.android.chatapp.domain.model.ChatHit
import cu.android.chatapp.domain.usecase.SearchTextNormalizer
import cu.android.chatapp.ui.models.AvatarUiState
import cu.android.chatapp.ui.utils.DateTimeUtils

/**
 * Draws the chat row at one lazy-list index.
 */
@Composable
fun ChatItem(
    items: List<ChatHit>,
    index: Int,
    query: String,
    highlight: Color,
    muted: Color,
    onChatClick: (ChatHit) -> Unit,
) {
            // index must lie within items, or the list lookup throws.
            val chat: ChatHit = items[index]

            // chatId is the avatar cacheKey, so two chats with the same name still get separate
            // cache entries.
            val avatar: AvatarUiState = AvatarUiState(
                name = chat.name,
                isGroup = chat.isGroup,
                cacheKey = chat.chatId
            )
            val title: String = chat.name
            // A null preview becomes an empty string before it is passed to the snippet together
            // with the query.
            val subtitle: String = SearchTextNormalizer.snippet(chat.preview ?: "", query)
            val timestamp: String = DateTimeUtils.formatChatTimestamp(chat.timestamp)
            // Only group chats get the Users icon; other chats pass null.
            val icon: ImageVector? = if (chat.isGroup) Lucide.Users else null

            // Reuses the click handler while the callback and the chat stay the same
            val onClick = remember(onChatClick, chat) { ChatRowClick(onChatClick, chat) }

            // The arguments are positional, so their order must match ResultRow's parameter order.
            ResultRow(
                avatar,
                title,
                subtitle,
                timestamp,
                query,
                highlight,
                muted,
                icon,
                onClick,
            )
}
