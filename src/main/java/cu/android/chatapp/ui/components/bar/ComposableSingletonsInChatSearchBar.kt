/*
 * Holds composable lambdas as object fields, so each is created once and reused by the in-chat
 * search bar code. Four of them draw icons: each picks a Lucide glyph, reads a localized content
 * description from resources and reads a tint from the current MaterialTheme color scheme. Because
 * those values are read inside the lambda, it must run within a composition. The last field
 * renders InChatSearchHeader with fixed sample arguments and empty callbacks.
 */
package cu.android.chatapp.ui.components.bar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.ChevronDown
import com.composables.icons.lucide.ChevronUp
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.X

import cu.android.chatapp.R
import cu.android.chatapp.ui.conversation.InChatSearchFilter

/**
 * Every field is internal, so only code in this module can use it, and each val is built when the
 * object is first accessed.
 */
object ComposableSingletonsInChatSearchBar {

    // Icon of the button that closes the search
    internal val closeSearchIcon: @Composable () -> Unit = {
        val icon = Lucide.ArrowLeft
        val contentDescription = stringResource(R.string.search_in_chat_close)
        val tint = MaterialTheme.colorScheme.onSurface
        Icon(icon, contentDescription, tint = tint)
    }

    /**
     * Icon gets its arguments by position here: image, description, modifier, then tint. The 18 dp
     * size and onSurfaceVariant tint make this icon smaller and more muted than the close icon,
     * which uses the default size and onSurface.
     */
    internal val clearSearchIcon: @Composable () -> Unit = {
        val icon = Lucide.X
        val contentDescription = stringResource(R.string.clear_search)
        val tint = MaterialTheme.colorScheme.onSurfaceVariant
        Icon(
            icon,
            contentDescription,
            Modifier.size(18.dp),
            tint
        )
    }

    /**
     * Uses the same size and tint as the clear icon, so the previous and next buttons match it;
     * only the glyph and the description string differ.
     */
    internal val previousResultIcon: @Composable () -> Unit = {
        val icon = Lucide.ChevronUp
        val contentDescription = stringResource(R.string.search_in_chat_previous)
        val tint = MaterialTheme.colorScheme.onSurfaceVariant
        Icon(
            icon,
            contentDescription,
            Modifier.size(18.dp),
            tint
        )
    }

    /**
     * Mirror of the previous-result icon, with a downward chevron and its own description.
     */
    internal val nextResultIcon: @Composable () -> Unit = {
        val icon = Lucide.ChevronDown
        val contentDescription = stringResource(R.string.search_in_chat_next)
        val tint = MaterialTheme.colorScheme.onSurfaceVariant
        Icon(
            icon,
            contentDescription,
            Modifier.size(18.dp),
            tint
        )
    }

    // Search header with sample results and no-op callbacks
    internal val inChatSearchHeaderPreview: @Composable () -> Unit = {
        val selectedFilter = InChatSearchFilter.ALL
        InChatSearchHeader(
            "",
            selectedFilter,
            12,
            4,
            {},
            {},
            {},
            {},
            {}
        )
    }
}
