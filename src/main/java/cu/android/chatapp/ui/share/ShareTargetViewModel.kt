/*
 * Lets the user pick a chat as the destination for shared URIs and text, then sends that content
 * and reports where to go next. configure has to run first, because selectTarget reads the stored
 * URIs and text when a send starts. The chat targets, the selected id, the sending flag and the
 * error are combined into uiState, while navigation is exposed separately through destination.
 * Both the error and the destination stay set until the UI consumes them.
 */
package cu.android.chatapp.ui.share

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.usecase.GetChatsUseCase
import cu.android.chatapp.domain.usecase.SendSharedContentUseCase
import cu.android.chatapp.domain.usecase.ShareFailure
import cu.android.chatapp.domain.usecase.ShareSendResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ShareTargetViewModel @Inject constructor(
  getChatsUseCase: GetChatsUseCase,
  private val sendSharedContent: SendSharedContentUseCase,
) : ViewModel() {
  data class ShareTarget(val chat: Chat, val name: String)

  /**
   * The size fields are filled only for a quota failure, so the message can show the file size
   * against the server limit.
   */
  data class ShareSendError(
    @StringRes val messageRes: Int,
    val fileSizeBytes: Long? = null,
    val serverLimitBytes: Long? = null,
  )

  data class ShareTargetUiState(
    val targets: List<ShareTarget> = emptyList(),
    val selectedChatId: String? = null,
    val isEmpty: Boolean = false,
    val isSending: Boolean = false,
    val error: ShareSendError? = null,
  )

  private val sharedUris = MutableStateFlow<List<String>>(emptyList())
  private val sharedText = MutableStateFlow<String?>(null)
  private val _destination = MutableStateFlow<ShareDestination?>(null)
  private val _isSending = MutableStateFlow(false)
  private val _error = MutableStateFlow<ShareSendError?>(null)
  private val selectedChatId = MutableStateFlow<String?>(null)

  // A chat without a contact name is listed under its id.
  private val targets =
    getChatsUseCase()
      .map { chats -> chats.map { chat -> ShareTarget(chat, chat.contactName.ifBlank { chat.id }) } }
      .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

  /**
   * Before the chat list first emits, targets holds an empty list, so isEmpty reads true while
   * chats may still be loading, even though the initial value has it false.
   */
  val uiState: StateFlow<ShareTargetUiState> =
    combine(targets, selectedChatId, _isSending, _error) { targetList, selected, isSending, error ->
      ShareTargetUiState(
        targets = targetList,
        selectedChatId = selected,
        isEmpty = targetList.isEmpty(),
        isSending = isSending,
        error = error,
      )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ShareTargetUiState())

  fun configure(uris: List<String>, text: String?) {
    sharedUris.value = uris
    sharedText.value = text
  }

  fun selectTarget(chatId: String) {
    // Ids not in the current list are ignored, and targets only updates while uiState is being
    // collected, since nothing else collects it.
    val target = targets.value.find { it.chat.id == chatId } ?: return
    // A second tap during a send is rejected, and the selection stays on the chat already being
    // sent to.
    if (_isSending.value) return

    selectedChatId.value = chatId
    viewModelScope.launch {
      _isSending.value = true
      val result =
        try {
          sendSharedContent(sharedUris.value, sharedText.value, target.chat.id, target.chat.isGroup)
        } finally {
          _isSending.value = false
        }
      when (result) {
        is ShareSendResult.TextPrefilled ->
          _destination.value = ShareDestination(target.chat.id, target.chat.isGroup)

        is ShareSendResult.Files -> {
          // Any failed file, even one of many, blocks navigation, and only the first failure's
          // message is shown.
          if (result.failedCount == 0) {
            _destination.value = ShareDestination(target.chat.id, target.chat.isGroup)
          } else {
            _error.value = mapFailure(result.firstFailure)
          }
        }
      }
    }
  }

  /**
   * Called once the error has been shown, so uiState stops carrying it.
   */
  fun consumeError() {
    _error.value = null
  }

  fun consumeDestination() {
    _destination.value = null
  }

  val destination: StateFlow<ShareDestination?> = _destination.asStateFlow()

  data class ShareDestination(val chatId: String, val isGroup: Boolean)

  private fun mapFailure(failure: ShareFailure?): ShareSendError =
    when (failure) {
      is ShareFailure.Pick -> ShareSendError(R.string.attachment_pick_failed)
      is ShareFailure.Quota ->
        ShareSendError(
          R.string.attachment_file_too_large,
          fileSizeBytes = failure.fileSizeBytes,
          serverLimitBytes = failure.serverLimitBytes,
        )
      is ShareFailure.Send -> ShareSendError(R.string.attachment_send_failed)
      // A result with failures but no recorded first failure falls back to the generic send
      // message.
      null -> ShareSendError(R.string.attachment_send_failed)
    }
}
