/*
 * Drives the forward-target picker. configure starts a live chat subscription that rebuilds the
 * target list without the source chat, and separately loads a preview of the first messages.
 * toggleTarget edits the selection under a cap. confirm runs the forward, streaming progress into
 * the state and ending with a summary. All screen state lives in one UiState flow changed through
 * update, and configure must run before confirm, since confirm forwards from sourceChatId.
 */
package cu.android.chatapp.ui.screens.forward

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.model.ForwardPreview
import cu.android.chatapp.domain.model.ForwardProgress
import cu.android.chatapp.domain.model.ForwardSummary
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.usecase.GetChatsUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Forward picker: lists the chats a selection of messages can go to (every chat but the source),
 * keeps the picked ones (at most [ForwardLimits.MAX_TARGETS]) and forwards through
 * [ChatRepository.forwardMessages], reporting progress and the final summary.
 */
class ForwardPickerViewModel @Inject constructor(
    private val getChatsUseCase: GetChatsUseCase,
    private val chatRepository: ChatRepository,
) : ViewModel() {

    /**
     * Pairs a chat with the name shown for it, copied from contactName when the list is built.
     */
    data class ForwardTarget(val chat: Chat, val name: String)

    data class UiState(
        val targets: List<ForwardTarget> = emptyList(),
        val selectedIds: Set<String> = emptySet(),
        val preview: ForwardPreview? = null,
        val limitReached: Boolean = false,
        val targetCapReached: Boolean = false,
        val isForwarding: Boolean = false,
        val progress: ForwardProgress? = null,
        val summary: ForwardSummary? = null,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Empty until configure runs; confirm forwards from whatever this holds at that moment.
     */
    private var sourceChatId: String = ""
    /**
     * Stored so that a second configure cancels the earlier chat subscription before starting a
     * new one.
     */
    private var targetsJob: Job? = null
    private var forwardJob: Job? = null

    fun configure(chatId: String, messageIds: List<String>) {
        sourceChatId = chatId
        // limitReached is judged on the full incoming count, while the preview and the forward use
        // only the first MAX_MESSAGES ids.
        _uiState.update { it.copy(limitReached = ForwardLimits.isMessageCapReached(messageIds.size)) }
        targetsJob?.cancel()
        targetsJob = viewModelScope.launch {
            // Keeps collecting every emission of the chat list, so chats that appear later show up
            // in the picker without reconfiguring.
            getChatsUseCase().collect { chats ->
                val targets = chats.filter { it.id != chatId }.map { ForwardTarget(it, it.contactName) }
                _uiState.update { it.copy(targets = targets) }
            }
        }
        // This launch is not stored, so a later configure does not cancel it.
        viewModelScope.launch {
            val preview = chatRepository.forwardPreview(messageIds.take(ForwardLimits.MAX_MESSAGES))
            _uiState.update { it.copy(preview = preview) }
        }
    }

    fun toggleTarget(chatId: String) {
        _uiState.update { state ->
            val selected = when {
                // Removing an already-selected id is always allowed, even when the cap is reached.
                chatId in state.selectedIds -> state.selectedIds - chatId
                // With the cap reached, a new id is refused and the set stays as it was.
                ForwardLimits.isTargetCapReached(state.selectedIds.size) -> state.selectedIds
                else -> state.selectedIds + chatId
            }
            // The flag is recomputed from the new size, so removing one id from a full selection
            // clears it.
            state.copy(selectedIds = selected, targetCapReached = ForwardLimits.isTargetCapReached(selected.size))
        }
    }

    fun confirm(messageIds: List<String>) {
        val targets = _uiState.value.selectedIds.toList()
        // The selection is read before this check. With nothing selected, or while a forward is
        // running, the call does nothing.
        if (targets.isEmpty() || _uiState.value.isForwarding) return
        _uiState.update { it.copy(isForwarding = true, progress = null) }
        forwardJob = viewModelScope.launch {
            val summary = chatRepository.forwardMessages(
                sourceChatId, targets, messageIds.take(ForwardLimits.MAX_MESSAGES),
            ) { progress -> _uiState.update { it.copy(progress = progress) } }
            // Runs only after forwardMessages returns. The summary stays in the state until
            // consumeSummary clears it.
            _uiState.update { it.copy(isForwarding = false, progress = null, summary = summary) }
        }
    }

    fun cancel() {
        // Once the cancellation takes effect, the completion update is skipped and no summary is
        // published, so the flags are reset here instead.
        forwardJob?.cancel()
        _uiState.update { it.copy(isForwarding = false, progress = null) }
    }

    fun consumeSummary() {
        _uiState.update { it.copy(summary = null) }
    }
}
