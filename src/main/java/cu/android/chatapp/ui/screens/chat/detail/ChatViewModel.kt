/*
 * Turns one chat's messages, peer contact and chat record into a single ChatUiState and exposes
 * the actions the chat screen sends back. Nothing is emitted past Loading until setChatId supplies
 * a jid. Each jid then starts one combined flow of messages, contact, chat and the shared
 * isSending flag, and any of those four emitting rebuilds the whole state. sendMessage and
 * saveDraft read the current jid, so they do nothing before setChatId. The reminder actions use
 * only the id they are given and never read the open chat.
 */
package cu.android.chatapp.ui.screens.chat.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.R
import cu.android.chatapp.data.remote.CallManager
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.domain.model.UserStatus
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.repository.ContactRepository
import cu.android.chatapp.domain.repository.PollRepository
import cu.android.chatapp.domain.repository.ReminderRepository
import cu.android.chatapp.domain.usecase.CompleteReminderUseCase
import cu.android.chatapp.domain.usecase.DeleteReminderUseCase
import cu.android.chatapp.domain.usecase.GetMessagesUseCase
import cu.android.chatapp.domain.usecase.MarkAsReadUseCase
import cu.android.chatapp.domain.usecase.SaveDraftUseCase
import cu.android.chatapp.domain.usecase.SendMessageUseCase
import cu.android.chatapp.ui.models.ChatItem
import cu.android.chatapp.ui.models.ChatUiState
import cu.android.chatapp.ui.models.MessageStatus
import cu.android.chatapp.ui.models.MessageUiModel
import cu.android.chatapp.util.toLocalPart
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Use-case based 1:1 chat state as a [ChatUiState]: the messages grouped by day under date
 * headers, the peer's name and presence, the stored draft and the sending flag.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ChatViewModel @Inject constructor(
    private val sendMessageUseCase: SendMessageUseCase,
    private val getMessagesUseCase: GetMessagesUseCase,
    private val markAsReadUseCase: MarkAsReadUseCase,
    private val saveDraftUseCase: SaveDraftUseCase,
    private val completeReminderUseCase: CompleteReminderUseCase,
    private val deleteReminderUseCase: DeleteReminderUseCase,
    private val chatRepository: ChatRepository,
    private val contactRepository: ContactRepository,
    @Suppress("unused") private val authRepository: AuthRepository,
    @Suppress("unused") private val pollRepository: PollRepository,
    @Suppress("unused") private val reminderRepository: ReminderRepository,
    @Suppress("unused") private val callManager: CallManager,
) : ViewModel() {

    /**
     * Null until setChatId runs. Because uiState filters nulls out, the screen stays in Loading
     * until a chat is chosen.
     */
    private val chatId = MutableStateFlow<String?>(null)
    /**
     * Is one of the combined flows, so flipping it re-emits the full state with the new isSending
     * value.
     */
    private val isSending = MutableStateFlow(false)

    /**
     * flatMapLatest cancels the previous chat's combine when the jid changes, so a late emission
     * from the old chat cannot overwrite the new one. With WhileSubscribed(5_000) the upstream is
     * kept for 5 seconds after the last collector leaves, so a quick resubscription reuses the
     * running flows.
     */
    val uiState: StateFlow<ChatUiState> = chatId.filterNotNull()
        .flatMapLatest { jid ->
            combine(
                getMessagesUseCase(jid),
                contactRepository.getContact(jid),
                chatRepository.getChat(jid),
                isSending,
            ) { messages, contact, chat, sending ->
                val zone = ZoneId.systemDefault()
                // Keys are ISO local dates in the device zone. groupBy keeps keys in the order
                // they first appear and gathers every message of a day under one header even if
                // the input interleaves days. For example, messages at 23:50 and 00:10 local time
                // land under two headers.
                val items = messages.groupBy { Instant.ofEpochMilli(it.timestamp).atZone(zone).toLocalDate().toString() }
                    .flatMap { (date, dayMessages) ->
                        listOf<ChatItem>(ChatItem.DateHeader(date)) + dayMessages.map { m ->
                            ChatItem.Message(
                                MessageUiModel(
                                    id = m.id,
                                    text = m.body,
                                    isMine = m.isOutgoing,
                                    time = Instant.ofEpochMilli(m.timestamp).atZone(zone).format(TIME_FORMAT),
                                    date = date,
                                    status = MessageStatus.valueOf(m.status.name),
                                    isSystem = m.type.isSystem(),
                                    isRetracted = m.isRetracted,
                                    retractedBy = m.retractedBy,
                                    isRetractedByModerator = m.isRetractedByModerator,
                                    isEncrypted = m.isEncrypted,
                                ),
                            )
                        }
                    }
                // With no contact, the name falls back to the jid's local part and the peer shows
                // as offline. A missing chat gives no draft and isEncrypted false.
                ChatUiState.Success(
                    items = items,
                    chatName = contact?.displayName ?: jid.toLocalPart(),
                    isOnline = contact?.status == UserStatus.ONLINE,
                    subtitleRes = if (contact?.status == UserStatus.ONLINE) R.string.status_online else R.string.status_offline,
                    isSending = sending,
                    initialDraft = chat?.draft,
                    isEncrypted = chat?.isEncrypted == true,
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ChatUiState.Loading)

    /** Opens [jid] and marks it read. */
    fun setChatId(jid: String) {
        // Setting the same jid again does not restart the flows, because a StateFlow ignores equal
        // values, but the chat is still marked read each time.
        chatId.value = jid
        viewModelScope.launch { markAsReadUseCase(jid) }
    }

    fun sendMessage(text: String) {
        val jid = chatId.value ?: return
        // Blank input is dropped, and the text is trimmed before it is sent.
        if (text.isBlank()) return
        viewModelScope.launch {
            isSending.value = true
            // The stored draft is cleared only when sending succeeds, so a failed send keeps the
            // draft for the next attempt.
            if (sendMessageUseCase(jid, text.trim()) is Result.Success) saveDraftUseCase(jid, null)
            isSending.value = false
        }
    }

    fun saveDraft(text: String) {
        val jid = chatId.value ?: return
        // Passes the text as given, so an empty string is stored rather than cleared to null.
        viewModelScope.launch { saveDraftUseCase(jid, text) }
    }

    fun completeReminder(reminderId: String) {
        viewModelScope.launch { completeReminderUseCase(reminderId) }
    }

    fun deleteReminder(reminderId: String) {
        viewModelScope.launch { deleteReminderUseCase(reminderId) }
    }

    private companion object {
        /**
         * 24-hour clock, e.g. a quarter past two in the afternoon is shown as 14:15.
         */
        val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
