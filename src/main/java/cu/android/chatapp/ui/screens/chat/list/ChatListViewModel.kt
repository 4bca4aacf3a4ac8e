/*
 * Builds the chat list screen state for private chats by combining the filtered chat stream,
 * contacts, all known users and the two search flags into one ChatListUiState, split into pinned
 * and regular entries. A chat's display name comes from the user directory when that entry is
 * non-blank, otherwise from the chat's stored contact name, and the online marker comes from
 * contacts whose status is ONLINE. The init block starts this observer and a background collector
 * that syncs user profiles for the distinct contact JIDs each time the chat list emits. User input
 * arrives through onAction: Refresh runs a roster, chat and forced profile sync while raising
 * isRefreshing, and the pin, mute, delete and read actions each launch one repository call whose
 * return value is not used here.
 */
package cu.android.chatapp.ui.screens.chat.list

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.model.UserStatus
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.repository.ContactRepository
import cu.android.chatapp.domain.usecase.ChatTypeFilterUseCase
import cu.android.chatapp.domain.usecase.GetContactsUseCase
import cu.android.chatapp.domain.usecase.SyncRosterUseCase
import cu.android.chatapp.domain.usecase.SyncUserProfilesUseCase
import cu.android.chatapp.ui.models.ChatListUiState
import cu.android.chatapp.ui.models.ChatType
import cu.android.chatapp.ui.models.ChatUiModel
import cu.android.chatapp.ui.models.MessageStatus
import cu.android.chatapp.ui.utils.DateTimeUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatListViewModel @Inject constructor(
    private val chatTypeFilterUseCase: ChatTypeFilterUseCase,
    private val getContactsUseCase: GetContactsUseCase,
    private val contactRepository: ContactRepository,
    private val syncRosterUseCase: SyncRosterUseCase,
    private val syncUserProfilesUseCase: SyncUserProfilesUseCase,
    private val chatRepository: ChatRepository
) : ViewModel() {

    companion object {
        private const val TAG = "ChatListViewModel"
    }

    /**
     * While this is false the query is ignored by the filter, even if it still holds text.
     */
    private val _isSearching = MutableStateFlow(false)
    val isSearching: StateFlow<Boolean> = _isSearching.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /**
     * Stays Loading until the combined flow in observeUiState emits for the first time.
     */
    private val _uiState =
        MutableStateFlow<ChatListUiState>(ChatListUiState.Loading)
    val uiState: StateFlow<ChatListUiState> = _uiState.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    init {
        observeUiState()
        loadChats()
        resolveVisibleAliases()
    }

    // ── Utilidades ──

    private fun formatTime(timestamp: Long): String = DateTimeUtils.formatChatTimestamp(timestamp)

    private fun loadChats() {
    }

    private fun observeUiState() {
        // If any source throws, catch emits a single Error state and the upstream flow ends, so
        // the list stops updating after an error.
        viewModelScope.launch {
            // Emits only after all five sources have produced a value, then again whenever any one
            // of them changes, such as each keystroke in the search query.
            combine(
                chatTypeFilterUseCase(ChatType.PRIVATE),
                getContactsUseCase(),
                contactRepository.observeAllUsers(),
                _isSearching,
                _searchQuery
            ) { allChats, contacts, allUsers, isSearching, query ->
                val onlineJids = contacts.filter { it.status == UserStatus.ONLINE }
                    .map { it.jid }.toSet()
                // If several users share a JID, associate keeps the last one.
                val userMap = allUsers.associate { it.jid to it.displayName }

                // Searching with an empty query shows every chat. With query "an", a chat resolved
                // to "Ana" is kept because the match ignores case.
                val filteredChats = if (isSearching && query.isNotEmpty()) {
                    allChats.filter { chat ->
                        val name = resolveName(userMap, chat)
                        name.contains(query, ignoreCase = true)
                    }
                } else allChats

                val chatUiModels = filteredChats.map { chat ->
                    chat.toUiModel(
                        isOnline = chat.contactJid in onlineJids,
                        name = resolveName(userMap, chat)
                    )
                }

                val pinned = chatUiModels.filter { it.isPinned }
                val regular = chatUiModels.filter { !it.isPinned }
                // The cast widens the lambda's result type so that catch can emit an Error into
                // the same flow.
                ChatListUiState.Success(pinned, regular) as ChatListUiState
            }
                .catch { e -> emit(ChatListUiState.Error(e.message ?: "Unknown error")) }
                .collect { _uiState.value = it }
        }
    }

    /**
     * With userMap {"a@x" to " "} the blank alias is rejected and the chat's contactName is used,
     * and a JID missing from the map falls back the same way.
     */
    private fun resolveName(userMap: Map<String, String>, chat: Chat): String =
        userMap[chat.contactJid]?.takeIf { it.isNotBlank() } ?: chat.contactName

    /**
     * The three syncs run one after another in a single coroutine, so the profile sync sees chats
     * written by syncChats.
     */
    private fun refresh() {
        viewModelScope.launch {
            _isRefreshing.value = true
            syncRosterUseCase()
            chatRepository.syncChats()
            // first() takes one snapshot of the current chats instead of collecting the stream,
            // and chats without a contactJid are dropped.
            val jids = chatTypeFilterUseCase(ChatType.PRIVATE).first()
                .mapNotNull { it.contactJid }.distinct()
            // force = true is passed here only, while the background collector in
            // resolveVisibleAliases calls without it.
            if (jids.isNotEmpty()) syncUserProfilesUseCase.invoke(jids, force = true)
            _isRefreshing.value = false
        }
    }

    /** Resuelve aliases de chats visibles (en segundo plano). */
    private fun resolveVisibleAliases() {
        viewModelScope.launch {
            try {
                // Runs for every emission of the chat list, so any change to the chats triggers
                // another profile sync for the current JIDs.
                chatTypeFilterUseCase(ChatType.PRIVATE)
                    .map { it.mapNotNull { c -> c.contactJid }.distinct() }
                    .collect { jids ->
                        if (jids.isNotEmpty()) syncUserProfilesUseCase.invoke(jids)
                    }
            } catch (e: Exception) {
                // An exception ends the collection for the rest of the ViewModel's life and is
                // only logged.
                Log.w(TAG, "Resolución de aliases omitida", e)
            }
        }
    }

    /**
     * lastMessageStatus is converted by ordinal, so it relies on both enums declaring their
     * entries in the same order. An ordinal past the end of MessageStatus gives null.
     */
    private fun Chat.toUiModel(isOnline: Boolean, name: String) = ChatUiModel(
        id = id, name = name, lastMessage = lastMessageText,
        time = formatTime(lastMessageAt), type = if (isGroup) ChatType.GROUP else ChatType.PRIVATE,
        isOnline = isOnline, unreadCount = unreadCount, isPinned = isPinned,
        isMuted = isMuted, draft = draft,
        lastMessageStatus = lastMessageStatus?.let { MessageStatus.entries.getOrNull(it.ordinal) },
        isLastMessageMine = isLastMessageMine, isEncrypted = isEncrypted
    )

    fun onAction(action: ChatListAction) {
        when (action) {
            ChatListAction.Refresh -> refresh()
            ChatListAction.ToggleSearch -> {
                // The query is cleared only when search is being closed, so reopening search
                // starts empty.
                _isSearching.update { !it }
                if (!_isSearching.value) _searchQuery.value = ""
            }

            is ChatListAction.UpdateSearchQuery -> _searchQuery.value = action.query
            is ChatListAction.PinChat -> viewModelScope.launch {
                // The action's isPinned value is passed on unchanged, and the same holds for
                // isMuted in the mute call.
                chatRepository.togglePin(
                    action.chatId,
                    action.isPinned
                )
            }

            is ChatListAction.MuteChat -> viewModelScope.launch {
                chatRepository.toggleMute(
                    action.chatId,
                    action.isMuted
                )
            }

            is ChatListAction.DeleteChat -> viewModelScope.launch {
                chatRepository.deleteChat(
                    action.chatId
                )
            }

            is ChatListAction.MarkAsRead -> viewModelScope.launch {
                chatRepository.markAsRead(
                    action.chatId
                )
            }

            // NewChat and OpenAgenda change no state here.
            ChatListAction.NewChat -> { // no-op en ViewModel
            }

            ChatListAction.OpenAgenda -> {}
        }
    }
}
