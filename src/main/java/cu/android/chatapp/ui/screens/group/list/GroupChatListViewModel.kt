/*
 * Turns the group chats from the chat type filter into a list state for the groups tab, and
 * applies row actions to the chat repository. The init block starts one collection that runs for
 * the view model's lifetime. Each emitted list is mapped to UI rows and split into pinned and
 * other rows, and any failure in the flow becomes an Error state. A refresh syncs roster, groups
 * and chats in that order while isRefreshing is true. Every other row action launches one
 * repository call and relies on the collected flow to show the result.
 */
package cu.android.chatapp.ui.screens.group.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.repository.GroupChatRepository
import cu.android.chatapp.domain.usecase.ChatTypeFilterUseCase
import cu.android.chatapp.domain.usecase.GetContactsUseCase
import cu.android.chatapp.domain.usecase.SyncRosterUseCase
import cu.android.chatapp.ui.models.ChatListUiState
import cu.android.chatapp.ui.models.ChatType
import cu.android.chatapp.ui.models.ChatUiModel
import cu.android.chatapp.ui.models.MessageStatus
import cu.android.chatapp.ui.screens.chat.list.ChatListAction
import cu.android.chatapp.ui.utils.DateTimeUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Group chats for the groups tab: the same pinned/other split and row actions as the private chat
 * list, over the GROUP chats.
 */
@HiltViewModel
class GroupChatListViewModel @Inject constructor(
    private val chatTypeFilterUseCase: ChatTypeFilterUseCase,
    @Suppress("unused") private val getContactsUseCase: GetContactsUseCase,
    private val syncRosterUseCase: SyncRosterUseCase,
    private val chatRepository: ChatRepository,
    private val groupChatRepository: GroupChatRepository,
) : ViewModel() {

    /**
     * Starts as Loading until the first list arrives; once catch has emitted an Error the
     * collection has ended, so the state stays Error.
     */
    private val _uiState = MutableStateFlow<ChatListUiState>(ChatListUiState.Loading)
    val uiState: StateFlow<ChatListUiState> = _uiState.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    init {
        viewModelScope.launch {
            chatTypeFilterUseCase(ChatType.GROUP)
                .map { chats ->
                    val models = chats.map { it.toUiModel() }
                    // The cast widens the flow's element type to ChatListUiState so that catch can
                    // emit an Error into it. Rows [A, B, C] with A and C pinned become pinned [A,
                    // C] and other [B], keeping their order.
                    ChatListUiState.Success(models.filter { it.isPinned }, models.filterNot { it.isPinned }) as ChatListUiState
                }
                .catch { e -> emit(ChatListUiState.Error(e.message ?: "Unknown error")) }
                .collect { _uiState.value = it }
        }
    }

    /**
     * The message status is matched by ordinal, so an ordinal beyond MessageStatus's entries
     * yields a null status instead of throwing.
     */
    private fun Chat.toUiModel() = ChatUiModel(
        id = id, name = contactName, lastMessage = lastMessageText,
        time = DateTimeUtils.formatChatTimestamp(lastMessageAt), type = ChatType.GROUP,
        unreadCount = unreadCount, isPinned = isPinned, isMuted = isMuted, draft = draft,
        lastMessageStatus = lastMessageStatus?.let { MessageStatus.entries.getOrNull(it.ordinal) },
        isLastMessageMine = isLastMessageMine, isEncrypted = isEncrypted,
    )

    /**
     * The three syncs run one after another in this coroutine, and isRefreshing is set back to
     * false only after the last one returns.
     */
    private fun refresh() {
        viewModelScope.launch {
            _isRefreshing.value = true
            syncRosterUseCase()
            groupChatRepository.syncGroups()
            chatRepository.syncChats()
            _isRefreshing.value = false
        }
    }

    fun onAction(action: ChatListAction) {
        when (action) {
            ChatListAction.Refresh -> refresh()
            is ChatListAction.PinChat -> viewModelScope.launch { chatRepository.togglePin(action.chatId, action.isPinned) }
            is ChatListAction.MuteChat -> viewModelScope.launch { chatRepository.toggleMute(action.chatId, action.isMuted) }
            is ChatListAction.DeleteChat -> viewModelScope.launch { chatRepository.deleteChat(action.chatId) }
            is ChatListAction.MarkAsRead -> viewModelScope.launch { chatRepository.markAsRead(action.chatId) }
            // Search, new chat and agenda actions have no effect in this view model.
            ChatListAction.ToggleSearch, is ChatListAction.UpdateSearchQuery,
            ChatListAction.NewChat, ChatListAction.OpenAgenda -> Unit
        }
    }
}
