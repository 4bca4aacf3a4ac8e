/*
 * Draws the in-chat search header as a stateless composable. The query, match total and active
 * index come in as parameters, and every user action goes back out through a callback, so the
 * caller owns all search state. When the header first appears, the query field takes focus. The
 * field shows a clear button only while it holds text. The "current/total" counter and the
 * previous/next buttons depend on there being at least one match.
 */
package cu.android.chatapp.ui.components.bar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import cu.android.chatapp.R
import cu.android.chatapp.ui.conversation.InChatSearchFilter

/**
 * Header that replaces the chat top bar while searching in the conversation: close, query field,
 * "current/total" counter and previous/next result buttons.
 */
@Composable
fun InChatSearchHeader(
    query: String,
    filter: InChatSearchFilter,
    total: Int,
    activeIndex: Int,
    onQueryChange: (String) -> Unit,
    onFilterChange: (InChatSearchFilter) -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The requester is remembered so the same instance survives recomposition. A new instance on
    // each pass would no longer be the one attached to the text field's focusRequester modifier.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this effect runs once when the header enters composition. The keyboard opens
    // right away, and later recompositions, such as one per typed character, do not request focus
    // again.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    Surface(modifier = modifier, color = MaterialTheme.colorScheme.surface) {
        Row(
            modifier = Modifier.statusBarsPadding().padding(horizontal = 4.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Close only calls onClose. The header keeps nothing of its own to reset.
            IconButton(onClick = onClose, content = ComposableSingletonsInChatSearchBar.closeSearchIcon)
            // The field is controlled: it shows query exactly as passed in, so typing changes
            // nothing on screen unless the caller feeds the new text back. weight(1f) gives it all
            // the width the buttons leave.
            TextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                placeholder = { Text(stringResource(R.string.search_in_chat_desc)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                trailingIcon = if (query.isNotEmpty()) {
                    {
                        // Clearing goes through onQueryChange with an empty string, so the caller
                        // handles it like any other edit. Once query is empty, the trailing icon
                        // slot becomes null and this button disappears.
                        IconButton(
                            onClick = { onQueryChange("") },
                            content = ComposableSingletonsInChatSearchBar.clearSearchIcon,
                        )
                    }
                } else null,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )
            // activeIndex is zero-based, so the label adds 1: index 0 of 7 matches reads "1/7".
            // With no matches the counter is left out entirely, rather than showing "1/0".
            if (total > 0) {
                Text(
                    text = "${activeIndex + 1}/$total",
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // Both navigation buttons are disabled when total is 0. What happens past the first or
            // last match is decided by onPrevious and onNext.
            IconButton(
                onClick = onPrevious,
                enabled = total > 0,
                content = ComposableSingletonsInChatSearchBar.previousResultIcon,
            )
            IconButton(
                onClick = onNext,
                enabled = total > 0,
                content = ComposableSingletonsInChatSearchBar.nextResultIcon,
            )
        }
    }
}
