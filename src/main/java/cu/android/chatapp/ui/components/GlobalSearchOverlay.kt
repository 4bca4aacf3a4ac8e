/*
 * Draws global search as a fading full-screen overlay driven by GlobalSearchViewModel. The view
 * model's uiState supplies the query, filter, recents, result content and suggestions, and each
 * user action goes back to it through handler objects remembered per view model. With a blank
 * query the overlay lists recent searches. Otherwise SearchResults combines the unpaged chat and
 * contact hits with the paged message stream, keeps the sections the filter allows, and reports
 * the visible total to the view model once loading has settled.
 */
package cu.android.chatapp.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import com.composables.icons.lucide.Clock
import com.composables.icons.lucide.History
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.MessageSquare
import com.composables.icons.lucide.User
import com.composables.icons.lucide.X

import cu.android.chatapp.R
import cu.android.chatapp.domain.model.ChatHit
import cu.android.chatapp.domain.model.ContactHit
import cu.android.chatapp.domain.model.GlobalSearchContent
import cu.android.chatapp.domain.model.GlobalSearchFilter
import cu.android.chatapp.domain.model.MessageHit
import cu.android.chatapp.domain.usecase.SearchTextNormalizer
import cu.android.chatapp.ui.components.bar.SearchTopBar
import cu.android.chatapp.ui.models.AvatarUiState
import cu.android.chatapp.ui.search.GlobalSearchViewModel
import cu.android.chatapp.ui.utils.DateTimeUtils

/**
 * Full-screen global search over chats, contacts and messages: the query field, filter chips,
 * recent searches while the query is empty, and spelling suggestions when results are poor.
 */
@Composable
fun GlobalSearchOverlay(
    isVisible: Boolean,
    viewModel: GlobalSearchViewModel,
    onDismiss: () -> Unit,
) {
    // Enabled only while visible, so a hidden overlay doesn't take back presses from the screen
    // beneath it.
    BackHandler(enabled = isVisible, onBack = onDismiss)
    // The enter fade takes 250 ms with GlobalSearchMotionEasing and the exit fade 180 ms with the
    // default easing; the content stays composed during the exit fade, so it keeps reading state
    // until the fade ends.
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(animationSpec = tween(durationMillis = 250, easing = GlobalSearchMotionEasing)),
        exit = fadeOut(animationSpec = tween(durationMillis = 180)),
    ) {
        // Collected inside the animated content, so state is gathered only while the overlay
        // content is composed, and collectAsStateWithLifecycle also stops collecting below the
        // STARTED lifecycle state.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on viewModel, so the handlers keep the same identity across recompositions and are
        // rebuilt only when a different view model is passed in.
        val onQueryChange = remember(viewModel) { QueryChangeHandler(viewModel) }
        val onSearchConfirm = remember(viewModel) { SearchConfirmHandler(viewModel) }
        val onFilterSelect = remember(viewModel) { FilterSelectHandler(viewModel) }

        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            Column(modifier = Modifier.fillMaxSize()) {
                // Clear goes through the same query handler with an empty string, so a cleared
                // field behaves exactly like one the user erased.
                SearchTopBar(
                    query = state.query,
                    onQueryChange = onQueryChange,
                    onBack = onDismiss,
                    onClear = { onQueryChange("") },
                    onSearch = onSearchConfirm,
                )
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // One chip per enum entry, in declaration order.
                    GlobalSearchFilter.entries.forEach { filter ->
                        FilterChip(
                            selected = state.filter == filter,
                            onClick = { onFilterSelect(filter) },
                            label = { Text(stringResource(filterLabel(filter))) },
                        )
                    }
                }
                // isBlank rather than isEmpty, so a query of only spaces still shows recents
                // instead of running a search.
                if (state.query.isBlank()) {
                    RecentSearches(
                        recents = state.recents,
                        onPick = remember(viewModel) { RecentPickHandler(viewModel) },
                        onRemove = remember(viewModel) { RecentRemoveHandler(viewModel) },
                        onClear = remember(viewModel) { RecentsClearHandler(viewModel) },
                    )
                } else {
                    SearchResults(viewModel, state.query, state.filter, state.content, state.suggestions)
                }
            }
        }
    }
}

/**
 * Chats, contacts and paged messages for the current query; the contacts filter shows only
 * contacts, and only the all and contacts filters show them.
 */
@Composable
private fun SearchResults(
    viewModel: GlobalSearchViewModel,
    query: String,
    filter: GlobalSearchFilter,
    content: GlobalSearchContent,
    suggestions: List<String>,
) {
    // Collected even under the contacts filter; its items are then left out of the count and the
    // list below.
    val messages = viewModel.messagesPaged.collectAsLazyPagingItems()
    // Any other content state, Loading included, gives null here, so chats and contacts fall back
    // to empty lists.
    val all = content as? GlobalSearchContent.AllTab
    // Example: filter GROUPS with 3 chats, 2 contacts and 40 loaded messages keeps chats at 3,
    // empties contacts, and sets messageCount to 40, so total is 43.
    val chats = if (filter == GlobalSearchFilter.CONTACTS) emptyList() else all?.chats.orEmpty()
    val contacts =
        if (filter == GlobalSearchFilter.ALL || filter == GlobalSearchFilter.CONTACTS) all?.contacts.orEmpty() else emptyList()
    val messageCount = if (filter == GlobalSearchFilter.CONTACTS) 0 else messages.itemCount
    // Only loaded message items count, so the total can rise as more pages arrive and the effect
    // below reports again.
    val total = chats.size + contacts.size + messageCount
    // Either source still loading counts as loading; appending later pages is not a refresh, so
    // scrolling further does not bring the spinner back.
    val loading = content is GlobalSearchContent.Loading || messages.loadState.refresh is LoadState.Loading

    val onResultCountChanged = remember(viewModel) { ResultCountChangedHandler(viewModel) }
    // Keyed on both values, so one report goes out for each settled count; nothing is sent while
    // loading, so interim totals such as 0 never reach the view model.
    LaunchedEffect(loading, total) {
        if (!loading) onResultCountChanged(total)
    }

    val onChatClick = remember(viewModel) { ChatClickHandler(viewModel) }
    val onContactClick = remember(viewModel) { ContactClickHandler(viewModel) }
    val onResultClick = remember(viewModel) { ResultClickHandler(viewModel) }
    val onSuggestionPick = remember(viewModel) { SuggestionPickHandler(viewModel) }
    val highlight = MaterialTheme.colorScheme.primary
    val muted = MaterialTheme.colorScheme.onSurfaceVariant

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            if (suggestions.isNotEmpty()) {
                // Header and suggestion keys are plain words without a colon, so they can't clash
                // with item keys, which all carry a prefix and a colon.
                item(key = "suggestions") {
                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(stringResource(R.string.search_did_you_mean), color = muted)
                        suggestions.forEach { suggestion ->
                            SuggestionChip(onClick = { onSuggestionPick(suggestion) }, label = { Text(suggestion) })
                        }
                    }
                }
            }
            if (chats.isNotEmpty()) {
                item(key = "chats") { SectionHeader(stringResource(R.string.chats), Lucide.MessageSquare) }
                items(
                    count = chats.size,
                    key = ChatKeyProvider(::chatHitKey, chats),
                    contentType = ChatContentTypeProvider(NullContentTypeLambda, chats),
                ) { index -> ChatItem(chats, index, query, highlight, muted, onChatClick) }
            }
            if (contacts.isNotEmpty()) {
                item(key = "contacts") { SectionHeader(stringResource(R.string.contacts), Lucide.User) }
                items(
                    count = contacts.size,
                    key = ContactKeyProvider(::contactHitKey, contacts),
                    contentType = ContactContentTypeProvider(NullContentTypeLambda, contacts),
                ) { index -> ContactItem(contacts, index, query, highlight, muted, onContactClick) }
            }
            // Guarded by messageCount rather than itemCount, so the contacts filter hides the
            // section even when message pages are loaded.
            if (messageCount > 0) {
                item(key = "messages") { SectionHeader(stringResource(R.string.messages), Lucide.MessageSquare) }
                // Paging placeholders come back as null and draw nothing; keys come from the
                // message id, so rows keep their identity as pages load.
                items(count = messages.itemCount, key = messages.itemKey(::messageHitKey)) { index ->
                    messages[index]?.let { hit -> MessageItem(hit, query, highlight, muted, onResultClick) }
                }
            }
        }
        // The spinner is drawn over the list rather than in its place, so results already shown
        // stay visible during a new load; the no-results text appears only when nothing is loading
        // and the total is 0.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else if (total == 0) {
            Text(
                text = stringResource(R.string.search_no_results),
                color = muted,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

/**
 * The title is the chat name, and the subtitle is a snippet of the body around the query from
 * SearchTextNormalizer. cacheKey is the chat id, so all messages from one chat share one avatar,
 * and no type icon is shown.
 */
@Composable
private fun MessageItem(
    hit: MessageHit,
    query: String,
    highlight: Color,
    muted: Color,
    onResultClick: (MessageHit) -> Unit,
) {
    ResultRow(
        avatar = AvatarUiState(name = hit.chatName, isGroup = hit.isGroup, cacheKey = hit.chatId),
        title = hit.chatName,
        subtitle = SearchTextNormalizer.snippet(hit.body, query),
        timestamp = DateTimeUtils.formatChatTimestamp(hit.timestamp),
        query = query,
        highlight = highlight,
        muted = muted,
        icon = null,
        onClick = { onResultClick(hit) },
    )
}

@Composable
private fun RecentSearches(
    recents: List<String>,
    onPick: (String) -> Unit,
    onRemove: (String) -> Unit,
    onClear: () -> Unit,
) {
    // Returns before the list is built, so with no recents the area below the chips stays empty,
    // with no header or clear button.
    if (recents.isEmpty()) return
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item(key = "recent") {
            Row(verticalAlignment = Alignment.CenterVertically) {
                SectionHeader(stringResource(R.string.search_recents), Lucide.History, Modifier.weight(1f))
                TextButton(onClick = onClear) { Text(stringResource(R.string.search_recents_clear)) }
            }
        }
        // Each term is its own key, so the list must not hold the same term twice; LazyColumn
        // throws on duplicate keys.
        items(recents, key = { it }) { term ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onPick(term) }.padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Lucide.Clock, contentDescription = null, modifier = Modifier.size(18.dp))
                Text(term, modifier = Modifier.weight(1f).padding(start = 12.dp))
                IconButton(onClick = { onRemove(term) }) {
                    Icon(Lucide.X, contentDescription = stringResource(R.string.delete))
                }
            }
        }
    }
}

/**
 * Returns a string resource id; the when has no else, so a new filter value won't compile until it
 * gets a label here.
 */
private fun filterLabel(filter: GlobalSearchFilter): Int = when (filter) {
    GlobalSearchFilter.ALL -> R.string.search_filter_all
    GlobalSearchFilter.CHATS -> R.string.search_filter_chats
    GlobalSearchFilter.GROUPS -> R.string.search_filter_groups
    GlobalSearchFilter.CONTACTS -> R.string.search_filter_contacts
}

// Keys carry the section, so a chat and a contact with the same jid never share a list key.
private fun chatHitKey(hit: ChatHit): Any = "chat:${hit.chatId}"

private fun contactHitKey(hit: ContactHit): Any = "contact:${hit.jid}"

/**
 * Message keys use the message id with their own prefix, so they can't collide with chat or
 * contact keys either.
 */
private fun messageHitKey(hit: MessageHit): Any = "message:${hit.messageId}"
