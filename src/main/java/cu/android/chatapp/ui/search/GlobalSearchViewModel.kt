/*
 * Drives a global search screen. The typed query is debounced, trimmed and paired with the active
 * filter into a search key. That key feeds both a chats-and-contacts search and a paged message
 * search. uiState merges the live query, the latest chat result, recent searches, spelling
 * suggestions and the filter, and shows Loading while the result still belongs to older text.
 * Suggestions are computed only after the UI reports few results. Each result click records the
 * query as a recent search and sends a route object through a buffered channel for navigation.
 */
package cu.android.chatapp.ui.search

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import cu.android.chatapp.domain.model.ChatHit
import cu.android.chatapp.domain.model.ContactHit
import cu.android.chatapp.domain.model.GlobalSearchContent
import cu.android.chatapp.domain.model.GlobalSearchFilter
import cu.android.chatapp.domain.model.LinkHit
import cu.android.chatapp.domain.model.MediaHit
import cu.android.chatapp.domain.model.MessageHit
import cu.android.chatapp.domain.repository.GlobalSearchRepository
import cu.android.chatapp.domain.repository.RecentSearchesRepository
import cu.android.chatapp.domain.usecase.SearchSuggestionEngine
import cu.android.chatapp.ui.navigation.ChatRoute
import cu.android.chatapp.ui.navigation.ContactDetailRoute
import cu.android.chatapp.ui.navigation.ContactSource
import cu.android.chatapp.ui.navigation.GroupChatRoute

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GlobalSearchViewModel @Inject constructor(
    private val repository: GlobalSearchRepository,
    private val recentsStore: RecentSearchesRepository
) : ViewModel() {

    /**
     * rawQuery arrives here already trimmed by searchKey. groupsOnly is true only for the GROUPS
     * filter and narrows both the chat and message searches.
     */
    data class SearchKey(val rawQuery: String, val filter: GlobalSearchFilter) {
        val groupsOnly: Boolean get() = filter == GlobalSearchFilter.GROUPS
    }

    data class ChatsResult(
        val rawQuery: String,
        val isLoading: Boolean,
        val content: GlobalSearchContent
    )

    private val queryFlow = MutableStateFlow("")
    private val filterFlow = MutableStateFlow(GlobalSearchFilter.ALL)

    private val suggestionsFlow = MutableStateFlow<List<String>>(emptyList())
    private var suggestionsForQuery: String? = null
    private var computingSuggestions = false

    /**
     * Routes are sent with trySend, so click handlers never suspend. receiveAsFlow hands each
     * route to a single collector, so it is consumed once.
     */
    private val routeEvents = Channel<Any>(Channel.BUFFERED)
    val routeEventsFlow: Flow<Any> = routeEvents.receiveAsFlow()

    /**
     * Waits 250 ms of quiet typing. It then drops repeats of the same raw text, so identical text
     * after the pause triggers no new search.
     */
    private val debouncedQuery: Flow<String> = queryFlow.debounce(DEBOUNCE_MS).distinctUntilChanged()
    private val searchKey: Flow<SearchKey> = combine(debouncedQuery, filterFlow) { q, f ->
        SearchKey(q.trim(), f)
    }.distinctUntilChanged()

    /**
     * Emits Empty for a blank key. Otherwise it emits Loading, then an AllTab with chats and
     * contacts fetched one after the other. flatMapLatest cancels an unfinished run as soon as the
     * key changes.
     */
    private fun chatsFlow(key: SearchKey): Flow<ChatsResult> = flow {
        if (key.rawQuery.isBlank()) {
            emit(ChatsResult(key.rawQuery, false, GlobalSearchContent.Empty))
            return@flow
        }
        emit(ChatsResult(key.rawQuery, true, GlobalSearchContent.Loading))

        val normalized = key.rawQuery.trim()
        val chats = repository.searchChats(normalized, key.groupsOnly)
        val contacts = repository.searchContacts(normalized)
        emit(ChatsResult(key.rawQuery, false, GlobalSearchContent.AllTab(chats, contacts)))
    }

    /**
     * WhileSubscribed(5_000) keeps the upstream searches alive for five seconds after the last
     * collector leaves. A quick re-subscription therefore reuses the running flows, and the
     * default GlobalSearchUiState is shown until the first emission.
     */
    val uiState: StateFlow<GlobalSearchUiState> = combine(
        queryFlow,
        searchKey.flatMapLatest { key -> chatsFlow(key) },
        recentsStore.observe(),
        suggestionsFlow,
        filterFlow
    ) { query, result, recents, suggestions, activeFilter ->
        val normalized = query.trim()
        // Example: the user has typed "hola" but the last result is for "hol" because the debounce
        // has not fired yet. rawQuery differs from normalized, so Loading replaces the stale
        // content.
        val isPending = normalized.isNotEmpty() && result.rawQuery != normalized
        val content = when {
            normalized.isEmpty() -> GlobalSearchContent.Empty
            isPending -> GlobalSearchContent.Loading
            else -> result.content
        }
        GlobalSearchUiState(
            query = query,
            isLoading = content is GlobalSearchContent.Loading,
            content = content,
            recents = recents,
            filter = activeFilter,
            suggestions = suggestions
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), GlobalSearchUiState())

    /**
     * A blank query, or one that buildFtsQuery reduces to blank, yields empty paging data instead
     * of a repository call. cachedIn keeps loaded pages across re-collection while the ViewModel
     * lives.
     */
    val messagesPaged: Flow<PagingData<MessageHit>> = searchKey
        .flatMapLatest { key ->
            val ftsQuery = repository.buildFtsQuery(key.rawQuery)
            if (key.rawQuery.isBlank() || ftsQuery.isBlank()) {
                flowOf(PagingData.empty())
            } else {
                repository.getMessagesPaged(ftsQuery, key.groupsOnly)
            }
        }
        .cachedIn(viewModelScope)

    /**
     * Every edit drops current suggestions and forgets which query they were for. This lets the
     * next low-count report compute suggestions for the new text.
     */
    fun onQueryChange(raw: String) {
        queryFlow.value = raw
        clearSuggestions()
    }

    fun onFilterSelected(filter: GlobalSearchFilter) {
        filterFlow.value = filter
    }

    fun onSearchConfirmed() {
        val query = queryFlow.value.trim()
        if (query.isNotEmpty()) viewModelScope.launch { recentsStore.record(query) }
    }

    fun onRecentPicked(term: String) {
        onQueryChange(term)
    }

    fun onRecentRemoved(term: String) {
        viewModelScope.launch { recentsStore.remove(term) }
    }

    fun onRecentsCleared() {
        viewModelScope.launch { recentsStore.clearAll() }
    }

    /**
     * La UI comunica cuántos resultados produjo la búsqueda actual.
     * Si son insuficientes, se generan sugerencias ortográficas sobre el vocabulario
     * indexado.
     */
    fun onResultCountChanged(totalCount: Int) {
        val query = queryFlow.value.trim()
        // With a threshold of 3, a non-empty query with 2 results asks for suggestions. With 3 or
        // more results, or an empty query, suggestions are cleared.
        val shouldSuggest = query.isNotEmpty() && totalCount < POOR_RESULTS_THRESHOLD
        if (!shouldSuggest) {
            suggestionsForQuery = null
            suggestionsFlow.value = emptyList()
            return
        }
        // Only one computation runs at a time, and a query is computed at most once until cleared.
        // A report that arrives during a computation is ignored without marking its query, so a
        // later report can retry it.
        if (suggestionsForQuery == query || computingSuggestions) return
        suggestionsForQuery = query
        computingSuggestions = true
        viewModelScope.launch {
            try {
                val suggestions = computeSuggestions(query)
                // If the user changed the text while vocabulary was loading, the result is
                // discarded rather than shown for the wrong query.
                if (queryFlow.value.trim() == query) {
                    suggestionsFlow.value = suggestions
                }
            } catch (e: Exception) {
                Log.w("GlobalSearch", "Sugerencias no disponibles", e)
                suggestionsFlow.value = emptyList()
            } finally {
                computingSuggestions = false
            }
        }
    }

    fun onSuggestionPicked(suggestion: String) {
        onQueryChange(suggestion)
    }

    private suspend fun computeSuggestions(raw: String): List<String> {
        // Example: "hola mundo ab" keeps "hola" (4) and "mundo" (5). This gives minLen = max(3, 2)
        // = 3 and maxLen = 6, one character wider than the kept tokens on each side, with a floor
        // of 2.
        val tokens = raw.split(Regex("\\s+")).filter { it.length >= 3 }
        if (tokens.isEmpty()) return emptyList()
        val shortestToken = tokens.minOf { it.length }
        val longestToken = tokens.maxOf { it.length }
        val minLen = maxOf(shortestToken - 1, 2)
        val maxLen = longestToken + 1
        val vocab = repository.getVocabularyTerms(minLen, maxLen, VOCAB_LIMIT)
        // The engine receives the whole raw query, not just the filtered tokens, along with at
        // most VOCAB_LIMIT terms.
        return SearchSuggestionEngine.suggest(raw, vocab)
    }

    private fun clearSuggestions() {
        suggestionsFlow.value = emptyList()
        suggestionsForQuery = null
    }

    /**
     * Recording is launched in viewModelScope and not awaited, so the route is sent before the
     * recent entry is stored.
     */
    private fun recordRecentFromQuery() {
        val query = queryFlow.value.trim()
        if (query.isNotEmpty()) viewModelScope.launch { recentsStore.record(query) }
    }

    /**
     * Group hits open GroupChatRoute and others open ChatRoute, both carrying the message id. The
     * media and link handlers below follow the same rule.
     */
    fun onResultClick(hit: MessageHit) {
        recordRecentFromQuery()
        routeEvents.trySend(
            if (hit.isGroup) GroupChatRoute(hit.chatId, hit.messageId)
            else ChatRoute(hit.chatId, hit.messageId)
        )
    }

    fun onMediaClick(hit: MediaHit) {
        recordRecentFromQuery()
        routeEvents.trySend(
            if (hit.isGroup) GroupChatRoute(hit.chatId, hit.messageId)
            else ChatRoute(hit.chatId, hit.messageId)
        )
    }

    fun onLinkClick(hit: LinkHit) {
        recordRecentFromQuery()
        routeEvents.trySend(
            if (hit.isGroup) GroupChatRoute(hit.chatId, hit.messageId)
            else ChatRoute(hit.chatId, hit.messageId)
        )
    }

    /**
     * Chat hits carry no message id, so the route opens the chat itself.
     */
    fun onChatClick(hit: ChatHit) {
        recordRecentFromQuery()
        routeEvents.trySend(
            if (hit.isGroup) GroupChatRoute(hit.chatId) else ChatRoute(hit.chatId)
        )
    }

    /**
     * A contact with an existing chat opens that chat by jid. Otherwise it opens the contact
     * detail, tagged as coming from search.
     */
    fun onContactClick(hit: ContactHit) {
        recordRecentFromQuery()
        routeEvents.trySend(
            if (hit.hasChat) ChatRoute(hit.jid) else ContactDetailRoute(hit.jid, ContactSource.SEARCH)
        )
    }

    /**
     * Sets only the filter. The current query and suggestions are left as they are.
     */
    fun start(groupsOnly: Boolean) {
        filterFlow.value =
            if (groupsOnly) GlobalSearchFilter.GROUPS else GlobalSearchFilter.ALL
    }

    /**
     * Restores the initial empty query and ALL filter, so uiState returns to Empty and
     * messagesPaged to empty data.
     */
    fun reset() {
        queryFlow.value = ""
        filterFlow.value = GlobalSearchFilter.ALL
        clearSuggestions()
    }

    companion object {
        /**
         * Milliseconds of typing pause before a query reaches searchKey.
         */
        const val DEBOUNCE_MS = 250L
        /** Bajo este número de resultados se ofrecen sugerencias de corrección. */
        const val POOR_RESULTS_THRESHOLD = 3
        /** Tope del vocabulario escaneado para sugerencias. */
        const val VOCAB_LIMIT = 2_000
    }
}
