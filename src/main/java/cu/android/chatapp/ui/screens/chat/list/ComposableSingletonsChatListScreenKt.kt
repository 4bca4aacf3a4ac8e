/*
 * Provides the small composable pieces of a chat list screen: two text labels, three icons, a
 * zero-height spacer and two dividers. Each function takes no arguments and reads only string
 * resources and MaterialTheme, so its output depends only on the current locale and theme. The two
 * dividers are extensions on LazyItemScope, so they can be called only from inside a lazy list
 * item.
 */
package cu.android.chatapp.ui.screens.chat.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Chat
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.CalendarDays
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Search

import cu.android.chatapp.R

/**
 * [ComposableSingletonsChatListScreenKt] — Module-level Compose functions.
 *
 * Hosts the small capture-free composable fragments used by the chat list
 * screen: icons, labels, a spacer and section/item dividers.
 */
object ComposableSingletonsChatListScreenKt {

    // ── Labels and dividers ──────────────────────────────────────────────────

    @Composable
    fun markAsReadLabel() = Text(stringResource(R.string.mark_as_read))

    /**
     * Padding comes from the ChatRowGeometry constants, so section spacing follows that shared
     * geometry. The colour is surfaceVariant at 20% alpha, the same as itemDivider.
     */
    @Composable
    fun LazyItemScope.sectionDivider() {
        HorizontalDivider(
            modifier  = Modifier.padding(
                horizontal = ChatRowGeometry.SectionDividerHPadding,
                vertical   = ChatRowGeometry.SectionDividerVPadding,
            ),
            color     = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f),
        )
    }

    /**
     * Uses fixed padding of 16.dp horizontal and 8.dp vertical instead of the ChatRowGeometry
     * values, so changing those constants does not move this divider.
     */
    @Composable
    fun LazyItemScope.itemDivider() {
        HorizontalDivider(
            modifier  = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color     = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f),
        )
    }

    // ── Icon fragments (no closure captures → stable) ────────────────────────

    @Composable
    fun agendaIcon() = Icon(
        imageVector        = Lucide.CalendarDays,
        contentDescription = stringResource(R.string.agenda_open),
    )

    /**
     * This is the only icon here that overrides the tint, using the theme background colour.
     */
    @Composable
    fun newChatIcon() = Icon(
        imageVector        = Icons.AutoMirrored.Rounded.Chat,
        contentDescription = stringResource(R.string.new_chat),
        tint               = MaterialTheme.colorScheme.background,
    )

    /**
     * At 0.dp height it takes no vertical space but still adds a layout node.
     */
    @Composable
    fun spacerBlock() = Spacer(Modifier.height(0.dp))

    /**
     * The theme's error colour marks the delete action.
     */
    @Composable
    fun deleteChatLabel() = Text(
        stringResource(R.string.delete_chat),
        color = MaterialTheme.colorScheme.error,
    )

    /**
     * The content description reuses the search_hint_all string.
     */
    @Composable
    fun searchIcon() = Icon(
        imageVector        = Lucide.Search,
        contentDescription = stringResource(R.string.search_hint_all),
    )
}
