/*
 * Backs the one-to-one chat screen by filling in the repository-backed hooks that
 * ConversationViewModel declares: sending, editing, drafts, polls, reminders and the header. It
 * also routes UI actions to fire-and-forget coroutines. Whenever the current chat id changes to a
 * non-null value, it marks that chat read, requests a presence subscription and forces a profile
 * sync for the peer. Send and retry results whose error message marks outbox acceptance are turned
 * into success before they reach the base class. The header merges the stored contact with live
 * presence, and join-request failures stay in joinRequestError until dismissJoinRequestError
 * clears them.
 */
package cu.android.chatapp.ui.screens.chat.detail

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.R
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.AudioDraftDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.remote.CallEvent
import cu.android.chatapp.data.remote.CallManager
import cu.android.chatapp.data.transfer.execute.MediaOrchestrator
import cu.android.chatapp.data.transfer.flags.MediaFeatureFlagsFacade
import cu.android.chatapp.data.transfer.ingest.MediaIngestService
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.media.AudioPlayer
import cu.android.chatapp.domain.media.VoiceRecorder
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollVote
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.model.ReminderParticipant
import cu.android.chatapp.domain.model.ReplyContext
import cu.android.chatapp.domain.model.UserStatus
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.repository.ContactRepository
import cu.android.chatapp.domain.repository.PollRepository
import cu.android.chatapp.domain.repository.ReminderRepository
import cu.android.chatapp.domain.repository.TransferRepository
import cu.android.chatapp.domain.usecase.RespondToGroupJoinRequestUseCase
import cu.android.chatapp.domain.usecase.SyncUserProfilesUseCase
import cu.android.chatapp.ui.conversation.CallMessageHelper
import cu.android.chatapp.ui.conversation.ConversationAction
import cu.android.chatapp.ui.conversation.ConversationHeaderState
import cu.android.chatapp.ui.conversation.ConversationViewModel
import cu.android.chatapp.util.toLocalPart
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for private chat screen.
 * Handles private 1-on-1 chat specific operations.
 */
@HiltViewModel
class PrivateChatViewModel @Inject constructor(
    override val messageDao: MessageDao,
    internal val chatRepository: ChatRepository,
    contactRepository: ContactRepository,
    private val authRepository: AuthRepository,
    private val pollRepository: PollRepository,
    private val reminderRepository: ReminderRepository,
    private val syncUserProfilesUseCase: SyncUserProfilesUseCase,
    private val respondToGroupJoinRequest: RespondToGroupJoinRequestUseCase,
    @Suppress("unused") private val callManager: CallManager? = null,
    savedStateHandle: SavedStateHandle,
    mediaIngest: MediaIngestService,
    voiceRecorder: VoiceRecorder,
    mediaDownloadManager: MediaOrchestrator,
    attachmentDao: AttachmentDao,
    audioDraftDao: AudioDraftDao,
    audioPlayer: AudioPlayer,
    transferRepository: TransferRepository? = null,
    featureFlagsFacade: MediaFeatureFlagsFacade? = null
) : ConversationViewModel(
    savedStateHandle = savedStateHandle,
    mediaIngest = mediaIngest,
    voiceRecorder = voiceRecorder,
    mediaDownloadManager = mediaDownloadManager,
    attachmentDao = attachmentDao,
    audioDraftDao = audioDraftDao,
    audioPlayer = audioPlayer,
    contactRepository = contactRepository,
    transferRepository = transferRepository,
    featureFlagsFacade = featureFlagsFacade
) {

    companion object {
        private const val TAG = "PrivateChatViewModel"
    }

    /**
     * Read once, when the ViewModel is built; if no JID is saved, voteOnPoll and respondToReminder
     * return without doing anything.
     */
    override val localUserJid: String? = authRepository.getSavedJid()

    // One-shot banner messages (resource ids) surfaced after a join decision fails.
    private val _joinRequestError = MutableStateFlow<Int?>(null)
    /**
     * A successful join decision does not clear this value, so an earlier failure stays visible
     * until dismissJoinRequestError runs or a later failure replaces it.
     */
    val joinRequestError: StateFlow<Int?> = _joinRequestError.asStateFlow()

    /**
     * True while the presence subscription to this peer is still pending acceptance.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val isAwaitingAcceptance: StateFlow<Boolean> = currentChatId
        .flatMapLatest { chatId ->
            if (chatId == null) flowOf(false)
            else contactRepository.observeSubscriptionPending(chatId)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    init {
        viewModelScope.launch {
            // This collector runs for the whole life of viewModelScope. markAsRead is awaited
            // inline, but the presence and profile steps start their own coroutines, so they never
            // delay the handling of the next chat id.
            currentChatId.filterNotNull().collect { chatId ->
                // Mark as read. También garantizamos una suscripción de presencia.
                chatRepository.markAsRead(chatId)
                ensurePresenceAsync(chatId)
                // On-demand resolution: sync profile for this peer right now.
                resolveAliasAsync(chatId)
            }
        }
        collectCallEvents()
    }

    @Suppress("unused")
    private fun bareJid(jid: String): String? = CallMessageHelper.bareJid(jid)

    /** Intentionally a no-op. */
    @Suppress("unused")
    private fun sendCallMessage(@Suppress("UNUSED_PARAMETER") event: CallEvent.CallEnded) {}

    /** Intentionally a no-op. */
    private fun collectCallEvents() {}

    /** Asegura la suscripción de presencia del chat; un fallo solo se registra. */
    internal fun ensurePresenceAsync(chatId: String) {
        // The subscription runs in its own coroutine so the init collector is not held up; any
        // Throwable is logged as a warning and swallowed.
        viewModelScope.launch {
            try { contactRepository.ensurePresenceSubscription(chatId) }
            catch (e: Throwable) { Log.w(TAG, "Suscripción de presencia omitida", e) }
        }
    }

    /**
     * true cuando el envío quedó aceptado en el outbox ("cola offline" o "reintento OMEMO").
     * No es un error real para el usuario.
     */
    private fun isAcceptedIntoOutbox(message: String?): Boolean =
        message == "OFFLINE_QUEUED" || message == "OMEMO_RETRY_QUEUED"

    /**
     * Presencia en vivo del peer. Ante un error, un flujo vacío o antes del primer valor
     * se emite OFFLINE.
     */
    private fun livePresence(chatId: String): Flow<UserStatus?> =
        contactRepository.observePresence(chatId)
            .catch {
                // catch only sees upstream failures of observePresence; after it emits OFFLINE the
                // flow completes, and combine keeps using that last value for the header.
                emit(UserStatus.OFFLINE)
            }
            // Flujo cerrado sin valores → offline.
            .onEmpty { emit(UserStatus.OFFLINE) }
            // Valor inicial hasta que llegue la primera presencia.
            .onStart { emit(UserStatus.OFFLINE) }

    /**
     * Fuerza una resolución de perfil on-demand del peer.
     * Se dispara al abrir cada chat.
     */
    internal fun resolveAliasAsync(chatId: String) {
        viewModelScope.launch {
            // The peer is synced as a single-element list with the flag set to true; any Exception
            // is only logged, so the chat stays usable when the sync fails.
            try { syncUserProfilesUseCase(listOf(chatId), true) }
            catch (e: Exception) {
                Log.w(TAG, "Resolución de alias omitida", e)
            }
        }
    }

    private fun respondToJoinRequest(requestId: String, roomJid: String, requesterJid: String, accept: Boolean) {
        viewModelScope.launch {
            // Takes the text before the first '@', or the whole string when there is none. For
            // example, "a@b" gives "a".
            val roomNick = roomJid.substringBefore('@')
            // The local part of the room JID is passed as the nickname, so "room@conf" uses
            // "room".
            val result = respondToGroupJoinRequest(requestId, roomJid, roomNick, requesterJid, accept)
            // The safe cast turns any non-Error result into null, so only failures reach the
            // banner logic below.
            val error = (result as? cu.android.chatapp.domain.Result.Error)?.exception
            if (error != null) {
                Log.w(TAG, "No se pudo resolver la solicitud de ingreso: ${error.message}")
                // A failed accept shows the approval-denied message; a failed reject shows the
                // generic resolve-failed message.
                _joinRequestError.value = if (accept) {
                    R.string.join_request_approval_denied
                } else {
                    R.string.join_request_resolve_failed
                }
            }
        }
    }

    private fun voteOnPoll(pollId: String, optionId: String) {
        // No saved local JID means the vote is dropped silently, with no error surfaced.
        val userJid = localUserJid ?: return
        viewModelScope.launch {
            pollRepository.vote(pollId, optionId, userJid)
        }
    }

    private fun respondToReminder(reminderId: String, participation: Participation) {
        // Same guard as voteOnPoll: without a local JID the response is dropped silently.
        val userJid = localUserJid ?: return
        viewModelScope.launch {
            reminderRepository.respondToReminder(reminderId, participation, userJid)
        }
    }

    private fun retractMessage(messageId: String) {
        // Retraction needs the open chat id. With no chat open, the action is ignored.
        val chatId = currentChatId.value ?: return
        viewModelScope.launch { chatRepository.retractMessage(chatId, messageId) }
    }

    private fun retryPending() {
        // Retries every pending message, with the current chat id read when the call is made; that
        // id may be null. RetrySend and ResendMessage both end up here, whichever message they
        // name.
        viewModelScope.launch { chatRepository.retryPendingMessages(true, currentChatId.value) }
    }

    suspend fun debugInsertTestVoiceNote(): Result<Unit> {
        // Without an open chat, this returns an Error rather than throwing, and the repository is
        // not called.
        val chatId = currentChatId.value
            ?: return Result.Error(Exception("No hay chat abierto"))
        return chatRepository.debugInsertTestVoiceNote(chatId)
    }

    suspend fun debugCheckAttachments(): Result<String> {
        // Same no-chat guard as debugInsertTestVoiceNote.
        val chatId = currentChatId.value
            ?: return Result.Error(Exception("No hay chat abierto"))
        return chatRepository.debugCheckAttachments(chatId)
    }

    /** Descarta el aviso del último intento de resolver una solicitud de ingreso. */
    fun dismissJoinRequestError() {
        // Resetting to null hides the banner; the next failure sets it again.
        _joinRequestError.value = null
    }

    override suspend fun editMessage(messageId: String, newText: String): Result<Unit> =
        chatRepository.editMessage(messageId, newText)

    /**
     * Only the first emission of the chat flow is read. A missing chat yields a null draft.
     */
    override suspend fun loadDraft(chatId: String): String? =
        chatRepository.getChat(chatId).first()?.draft

    override suspend fun saveDraft(chatId: String, draft: String?) {
        chatRepository.saveDraft(chatId, draft)
    }

    override suspend fun performMarkCurrentChatRead(chatId: String) {
        chatRepository.markAsRead(chatId)
    }

    // Si el último mensaje del chat es saliente, se marca como ERROR.
    override fun onSendFailed() {
        // The update runs asynchronously and targets whatever message is last at that moment, not
        // a specific failed send.
        val chatId = currentChatId.value ?: return
        viewModelScope.launch {
            val lastMessage = messageDao.getLastMessage(chatId)
            // If the latest message is incoming, for example a reply that arrived after the send,
            // nothing is marked.
            if (lastMessage != null && lastMessage.isOutgoing) {
                messageDao.updateMessageStatus(lastMessage.id, "ERROR")
            }
        }
    }

    override suspend fun sendMessage(
        chatId: String,
        text: String,
        replyToId: String?,
        replyToSenderJid: String?,
        replyToPreview: String?,
    ): Result<Unit> {
        // Only the trimmed text is sent; "  hi " goes out as "hi", and whitespace-only input fails
        // with "Empty message" before the repository is called.
        val trimmedText = text.trim()
        if (trimmedText.isEmpty()) {
            return Result.Error(Exception("Empty message"))
        }

        val replyContext = replyToId?.let {
            // replyToId fills both of the first two ReplyContext arguments, and the third stays
            // null; no reply context is built without an id.
            ReplyContext(it, it, null, replyToSenderJid, replyToPreview)
        }
        // "Cola offline" y "reintento OMEMO" no son errores reales: el mensaje quedó aceptado
        // en el outbox, así que se informan como éxito.
        val result = chatRepository.sendMessage(chatId, trimmedText, replyContext)
        return when {
            // Only an Error whose message equals one of the outbox markers becomes Success; other
            // errors and every success pass through unchanged.
            result is Result.Error && isAcceptedIntoOutbox(result.message) -> Result.Success(Unit)
            else -> result
        }
    }

    // Mismo criterio de outbox que sendMessage.
    override suspend fun retrySingleAttachment(attachmentId: String): Result<Unit> {
        // A retry the outbox accepted is reported as Success, so the base class does not show it
        // as a failure.
        val result = chatRepository.retryAttachment(attachmentId)
        return when {
            result is Result.Error && isAcceptedIntoOutbox(result.message) -> Result.Success(Unit)
            else -> result
        }
    }

    override suspend fun sendMediaAttachment(
        chatId: String,
        draft: AttachmentDraft,
        source: File,
    ): Result<Unit> {
        // Queued media sends count as success, the same way queued text sends do.
        val result = chatRepository.sendMediaAttachment(chatId, draft, source)
        return when {
            result is Result.Error && isAcceptedIntoOutbox(result.message) -> Result.Success(Unit)
            else -> result
        }
    }

    /**
     * Agrega al peer del chat actual a los contactos.
     */
    fun saveContact() {
        // The peer's JID is the chat id itself; with no chat open, nothing is added.
        val chatId = currentChatId.value ?: return
        viewModelScope.launch { contactRepository.addContact(chatId) }
    }

    override fun observePolls(chatId: String): Flow<List<Poll>> =
        pollRepository.getPolls(chatId)

    override fun observeVotes(pollId: String): Flow<List<PollVote>> =
        pollRepository.getVotes(pollId)

    override fun observeReminders(chatId: String): Flow<List<Reminder>> =
        reminderRepository.getReminders(chatId)

    override fun observeParticipants(reminderId: String): Flow<List<ReminderParticipant>> =
        reminderRepository.getParticipants(reminderId)

    override fun observeHeaderIdentity(chatId: String): Flow<ConversationHeaderState> =
        combine(
            contactRepository.getContact(chatId),
            livePresence(chatId),
        ) { contact, presence ->
            // La presencia en vivo manda si trae un valor concreto (ONLINE/AWAY);
            // si no, el estado guardado del contacto.
            val effective = when (presence) {
                // Because livePresence starts with OFFLINE, the first header uses the stored
                // status; with presence OFFLINE and a stored AWAY, the effective status is AWAY,
                // so the subtitle is status_away and isOnline is false.
                UserStatus.ONLINE, UserStatus.AWAY -> presence
                else -> contact?.status
            }
            // The name falls back to the chat id's local part when no contact exists. The
            // save-contact button shows only when isStub is exactly true, so a null contact hides
            // it.
            ConversationHeaderState(
                chatName = contact?.displayName ?: chatId.toLocalPart(),
                isOnline = effective == UserStatus.ONLINE,
                subtitleRes = when (effective) {
                    // Any effective status other than ONLINE or AWAY, null included, shows the
                    // offline subtitle.
                    UserStatus.ONLINE -> R.string.status_online
                    UserStatus.AWAY   -> R.string.status_away
                    else              -> R.string.status_offline
                },
                imageUrl = contact?.avatarUrl,
                showSaveContact = contact?.isStub == true,
            )
        }

    /**
     * Each branch only starts work and returns Unit right away. OpenFingerprint and every action
     * without a branch do nothing here.
     */
    override fun handleAction(action: ConversationAction) = when (action) {
        is ConversationAction.VoteOnPoll -> voteOnPoll(action.pollId, action.optionId)
        is ConversationAction.RespondToReminder -> respondToReminder(action.reminderId, action.participation)
        is ConversationAction.DeleteMessage -> retractMessage(action.messageId)
        is ConversationAction.RetrySend -> retryPending()
        is ConversationAction.ResendMessage -> retryPending()
        is ConversationAction.OpenFingerprint -> Unit
        is ConversationAction.RespondToJoinRequest ->
            respondToJoinRequest(action.requestId, action.roomJid, action.requesterJid, action.accept)
        else -> Unit
    }
}
