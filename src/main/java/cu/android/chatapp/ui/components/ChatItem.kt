package cu.android.chatapp.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.vector.ImageVector

import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Users

import cu.android.chatapp.domain.model.ChatHit
import cu.android.chatapp.domain.usecase.SearchTextNormalizer
import cu.android.chatapp.ui.models.AvatarUiState
import cu.android.chatapp.ui.utils.DateTimeUtils

/**
 * Draws the chat row at one lazy-list index. Items, query, highlight and muted are fixed at
 * construction, so a new list needs a new instance.
 */
class ChatItem(
    private val items: List<ChatHit>,
    private val query: String,
    private val highlight: Long,
    private val muted: Long,
    private val onChatClick: Function1<ChatHit, Unit>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // Marks whether the item scope and the index changed since the last composition
        if (changed and 6 == 0) {
            dirty = changed or (if (composer.changed(itemScope)) 4 else 2)
        } else {
            dirty = changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // Runs the body unless the bits show both the scope and the index unchanged. Otherwise the
        // composer keeps this group's previous output.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // The index must lie within items, or this read throws.
            val chat: ChatHit = items[index]
            composer.startReplaceGroup(1690176833)

            val avatar: AvatarUiState = AvatarUiState(
                name = chat.name,
                isGroup = chat.isGroup,
                cacheKey = chat.chatId
            )
            val title: String = chat.name
            // A null preview is passed as an empty string, so snippet always gets text along with
            // the current query.
            val subtitle: String = SearchTextNormalizer.snippet(chat.preview ?: "", query)
            val timestamp: String = DateTimeUtils.formatChatTimestamp(chat.timestamp)
            // Only group chats get an icon; other rows pass null.
            val icon: ImageVector? = if (chat.isGroup) Lucide.Users else null

            // Reuses the click handler while the callback and the chat stay the same
            val invalid: Boolean = composer.changed(onChatClick) or composer.changed(chat)
            var onClick: Any? = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, so the first composition
            // always builds a handler.
            if (invalid || onClick === Composer.Empty) {
                onClick = ChatRowClick(onChatClick, chat)
                composer.updateRememberedValue(onClick)
            }

            @Suppress("UNCHECKED_CAST")
            ResultRow(
                avatar,
                title,
                subtitle,
                timestamp,
                query,
                highlight,
                muted,
                icon,
                onClick as Function0<Unit>,
                composer,
                0,
                0
            )
            // Closes the group opened before the row was built. Any early exit must still reach
            // this call.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
