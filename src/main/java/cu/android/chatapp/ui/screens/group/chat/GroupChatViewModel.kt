/*
 * ViewModel for a group conversation screen. It builds on the shared conversation ViewModel and
 * plugs in group, poll, reminder and call sources. The active chat id (currentChatId) drives the
 * room membership info, resets the join state for each new room and marks each room read. Joining
 * goes through joinGroup; a members-only room falls through to requestJoin. If no approver is
 * found, the state becomes NeedApprover and the approver picker opens, filtered by approverQuery;
 * requestJoinTo then retries with the contact the user picks. Sends that end in the outbox count
 * as success, and call-ended events become structured call messages in the room.
 */
package cu.android.chatapp.ui.screens.group.chat

import androidx.compose.runtime.Immutable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.R
import cu.android.chatapp.call.group.GroupCallManager
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.AudioDraftDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.remote.CallEvent
import cu.android.chatapp.data.remote.CallManager
import cu.android.chatapp.data.remote.xmpp.StructuredMessageDispatcher
import cu.android.chatapp.data.transfer.execute.MediaOrchestrator
import cu.android.chatapp.data.transfer.flags.MediaFeatureFlagsFacade
import cu.android.chatapp.data.transfer.ingest.MediaIngestService
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.RoomMembersOnlyException
import cu.android.chatapp.domain.RoomNotFoundException
import cu.android.chatapp.domain.media.AudioPlayer
import cu.android.chatapp.domain.media.VoiceRecorder
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.domain.model.MucRole
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollVote
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.model.ReminderParticipant
import cu.android.chatapp.domain.model.ReplyContext
import cu.android.chatapp.domain.model.User
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.repository.ContactRepository
import cu.android.chatapp.domain.repository.GroupChatRepository
import cu.android.chatapp.domain.repository.PollRepository
import cu.android.chatapp.domain.repository.ReminderRepository
import cu.android.chatapp.domain.repository.TransferRepository
import cu.android.chatapp.domain.usecase.JoinGroupUseCase
import cu.android.chatapp.domain.usecase.NoApproversException
import cu.android.chatapp.domain.usecase.RequestGroupJoinUseCase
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
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * callManager, structuredMessageDispatcher and the other optional collaborators default to null.
 * Without callManager no call events are collected. Without the dispatcher, call messages go
 * through the repositories instead.
 */
@HiltViewModel
class GroupChatViewModel @Inject constructor(
    override val messageDao: MessageDao,
    internal val groupChatRepository: GroupChatRepository,
    private val joinGroupUseCase: JoinGroupUseCase,
    private val requestGroupJoin: RequestGroupJoinUseCase,
    internal val chatRepository: ChatRepository,
    private val authRepository: AuthRepository,
    contactRepository: ContactRepository,
    private val pollRepository: PollRepository,
    private val reminderRepository: ReminderRepository,
    private val callManager: CallManager? = null,
    private val structuredMessageDispatcher: StructuredMessageDispatcher? = null,
    private val groupCallManager: GroupCallManager? = null,
    savedStateHandle: SavedStateHandle,
    mediaIngest: MediaIngestService,
    voiceRecorder: VoiceRecorder,
    mediaDownloadManager: MediaOrchestrator,
    attachmentDao: AttachmentDao,
    audioDraftDao: AudioDraftDao,
    audioPlayer: AudioPlayer,
    transferRepository: TransferRepository? = null,
    featureFlagsFacade: MediaFeatureFlagsFacade? = null,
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
    featureFlagsFacade = featureFlagsFacade,
) {

    // ─── Definiciones de tipo ─────────────────────────────────────────────────

    @Immutable
    sealed interface JoinRequestState {
        /**
         * Starting state, and the state after a chat switch, after a failed request other than
         * no-approvers, or after dismissing the picker.
         */
        data object Idle : JoinRequestState
        /**
         * Set by requestJoin just before the use case call and replaced when it returns.
         */
        data object Sending : JoinRequestState
        /**
         * Set after a successful request; while in this state joinGroup returns at once, so no
         * second join is attempted.
         */
        data object Pending : JoinRequestState
        /** Fallo terminal: ningún admin compatible. Muestra el selector manual. */
        data object NeedApprover : JoinRequestState
    }

    /**
     * Its defaults (0 members, not a member, not an admin) match what toRoomInfo gives for a null
     * group, and they are roomInfo's initial value.
     */
    @Immutable
    data class GroupRoomInfo(
        val memberCount: Int = 0,
        val isMember: Boolean = false,
        val isAdmin: Boolean = false,
    )

    /**
     * Read once at construction; voting, reminder replies and the nick fallback use it, while
     * sendCallMessage reads the saved JID again.
     */
    private val localJid: String? = authRepository.getSavedJid()

    // ─── Nick por defecto ─────────────────────────────────────────────────────
    // Parte local del JID como nick inicial; se reemplaza por el nick propio
    // cuando llega desde el repositorio de autenticación.
    internal val _defaultNickname = MutableStateFlow(localJid?.toLocalPart() ?: "user")
    /**
     * This is the nickname joinGroup passes to the join use case.
     */
    val defaultNickname: StateFlow<String> = _defaultNickname.asStateFlow()

    // ─── Errores de join ──────────────────────────────────────────────────────

    private val _joinError = MutableStateFlow<Int?>(null)
    /**
     * Holds a string resource id to show, or null when there is no error.
     */
    val joinError: StateFlow<Int?> = _joinError.asStateFlow()

    private val _joinRequestState = MutableStateFlow<JoinRequestState>(JoinRequestState.Idle)
    /**
     * Moves Idle → Sending → Pending, NeedApprover or back to Idle, driven by requestJoin.
     */
    val joinRequestState: StateFlow<JoinRequestState> = _joinRequestState.asStateFlow()

    /** Join en curso. */
    private val _isJoining = MutableStateFlow(false)
    /**
     * True for the whole join attempt, including a nested requestJoin for members-only rooms; the
     * finally block clears it even if the call throws.
     */
    val isJoining: StateFlow<Boolean> = _isJoining.asStateFlow()

    /** Miembros y permisos propios en la sala activa. */
    val roomInfo: StateFlow<GroupRoomInfo> = currentChatId
        .filterNotNull()
        .flatMapLatest { chatId -> groupChatRepository.getGroup(chatId).map { it.toRoomInfo() } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), GroupRoomInfo())

    /**
     * A null group (0 members), or one the user is only invited to and has no members stored, means
     * the user is not a member.
     * Admin rights come from either the moderator role or an admin or owner affiliation.
     */
    internal fun GroupChat?.toRoomInfo(): GroupRoomInfo = GroupRoomInfo(
        memberCount = this?.memberCount ?: 0,
        isMember = this != null && (invitedByJid == null || memberCount > 0),
        isAdmin = this?.myRole == MucRole.MODERATOR ||
            this?.myAffiliation == MucAffiliation.ADMIN ||
            this?.myAffiliation == MucAffiliation.OWNER,
    )

    // ─── Nombre de usuario ────────────────────────────────────────────────────

    override val localUserJid: String?
        get() = localJid

    // ─── Inicialización ───────────────────────────────────────────────────────

    init {
        // Each non-null chat id collected resets the join state and error, so a Pending or
        // NeedApprover state from the previous room never shows in the next one.
        viewModelScope.launch {
            currentChatId.filterNotNull().collect {
                _joinRequestState.value = JoinRequestState.Idle
                _joinError.value = null
            }
        }
        // Each chat id opened is marked read, as in the private chat.
        viewModelScope.launch { currentChatId.filterNotNull().collect(MarkAsReadCollector(this@GroupChatViewModel)) }
        // A null nickname falls back to the JID's local part and then to "user", the same chain as
        // the initial value, so an emission of null never blanks the nick.
        viewModelScope.launch {
            authRepository.ownNickname.collect { nickname ->
                _defaultNickname.value = nickname
                    ?: localJid?.toLocalPart()
                    ?: "user"
            }
        }
        // Called after the collectors above are launched; it does nothing when no call manager was
        // injected.
        collectCallEvents()
    }

    private fun collectCallEvents() {
        val callManager = this.callManager ?: return
        viewModelScope.launch {
            // Every ended call goes to sendCallMessage, which itself drops the events where this
            // user was not the caller.
            callManager.onCallEnded.collect { event -> sendCallMessage(event) }
        }
    }

    // ─── Reuniones ────────────────────────────────────────────────────────────

    override fun observeReminders(chatId: String): Flow<List<Reminder>> =
        reminderRepository.getReminders(chatId)

    /**
     * With no saved JID this returns without doing anything; the repository result is not read.
     */
    private fun respondToReminder(reminderId: String, participation: Participation) {
        val jid = localJid ?: return
        viewModelScope.launch {
            reminderRepository.respondToReminder(reminderId, participation, jid)
        }
    }

    override fun observeParticipants(reminderId: String): Flow<List<ReminderParticipant>> =
        reminderRepository.getParticipants(reminderId)

    // ─── Encuestas ────────────────────────────────────────────────────────────

    override fun observePolls(chatId: String): Flow<List<Poll>> =
        pollRepository.getPolls(chatId)

    override fun observeVotes(pollId: String): Flow<List<PollVote>> =
        pollRepository.getVotes(pollId)

    /**
     * Like reminder replies, this needs the saved JID; without it the vote is dropped with no
     * feedback.
     */
    private fun voteOnPoll(pollId: String, optionId: String) {
        val jid = localJid ?: return
        viewModelScope.launch {
            pollRepository.vote(pollId, optionId, jid)
        }
    }

    // Encuestas y recordatorios son específicos del grupo.
    override fun handleAction(action: ConversationAction) {
        // RetrySend and ResendMessage both retry every pending message of the room, not only the
        // one tapped. Every other action does nothing here, and the base implementation is not
        // called.
        when (action) {
            is ConversationAction.DeleteMessage -> retractMessage(action.messageId)
            is ConversationAction.RetrySend -> retryPending()
            is ConversationAction.ResendMessage -> retryPending()
            is ConversationAction.VoteOnPoll -> voteOnPoll(action.pollId, action.optionId)
            is ConversationAction.RespondToReminder -> respondToReminder(action.reminderId, action.participation)
            else -> Unit
        }
    }

    override fun observeHeaderIdentity(chatId: String): Flow<ConversationHeaderState?> =
        HeaderIdentityFlow(groupChatRepository.getGroup(chatId), chatId)

    override suspend fun saveDraft(chatId: String, draft: String?) {
        chatRepository.saveDraft(chatId, draft)
    }

    override suspend fun performMarkCurrentChatRead(chatId: String) {
        chatRepository.markAsRead(chatId)
    }

    /**
     * Only the first emission is read; if the flow ends empty or the chat is null, the draft is
     * null.
     */
    override suspend fun loadDraft(chatId: String): String? =
        chatRepository.getChat(chatId).firstOrNull()?.draft

    override suspend fun sendMessage(
        chatId: String,
        text: String,
        replyToId: String?,
        replyToSenderJid: String?,
        replyToPreview: String?,
    ): Result<Unit> {
        // Surrounding whitespace is removed, so "  hi " is sent as "hi"; a whitespace-only text
        // returns an error without reaching the repository.
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return Result.Error(Exception("Empty message"))
        // replyToId fills both the first and the third argument, and the second is null; with no
        // reply id no context is sent.
        val reply = if (replyToId != null) {
            ReplyContext(replyToId, null, replyToId, replyToSenderJid, replyToPreview)
        } else {
            null
        }
        val res = groupChatRepository.sendMessage(chatId, trimmed, reply)
        // These two error messages mean the message was queued for later delivery, so the caller
        // gets a success instead of a failure.
        if (res is Result.Error && isAcceptedIntoOutbox(res.message)) return Result.Success(Unit)
        return res
    }

    override suspend fun sendMediaAttachment(
        chatId: String,
        draft: AttachmentDraft,
        source: File,
    ): Result<Unit> {
        // Uses the same outbox mapping as text messages.
        val res = chatRepository.sendMediaAttachment(chatId, draft, source, true)
        if (res is Result.Error && isAcceptedIntoOutbox(res.message)) return Result.Success(Unit)
        return res
    }

    override suspend fun retrySingleAttachment(attachmentId: String): Result<Unit> {
        val res = chatRepository.retryAttachment(attachmentId)
        // A retried attachment that ends up queued is reported as a success too.
        if (res is Result.Error && isAcceptedIntoOutbox(res.message)) return Result.Success(Unit)
        return res
    }

    // Errores que indican que el mensaje quedó en la cola de salida.
    private fun isAcceptedIntoOutbox(message: String?): Boolean =
        message == "OFFLINE_QUEUED" || message == "ROOM_NOT_JOINED"

    private fun retractMessage(messageId: String) {
        // With no active chat the retraction is dropped; the repository result is not read.
        val cid = currentChatId.value ?: return
        viewModelScope.launch {
            chatRepository.retractMessage(cid, messageId)
        }
    }

    override suspend fun editMessage(messageId: String, newText: String): Result<Unit> =
        chatRepository.editMessage(messageId, newText)

    // ─── Unirse al grupo ──────────────────────────────────────────────────────

    fun dismissApproverPicker() {
        // Only acts while the picker is open. Clearing the query means the picker starts from an
        // empty search next time.
        if (_joinRequestState.value is JoinRequestState.NeedApprover) {
            _approverQuery.value = ""
            _joinRequestState.value = JoinRequestState.Idle
        }
    }

    // ─── Query del selector de approvers ──────────────────────────────────────

    private val _approverQuery = MutableStateFlow("")
    val approverQuery: StateFlow<String> = _approverQuery.asStateFlow()

    /** Contactos que coinciden con [approverQuery]. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val approverCandidates: StateFlow<List<User>> = _approverQuery
        .transformLatest { query -> approverCandidatesFlow(query, contactRepository, this@GroupChatViewModel) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Each new value restarts the candidate search, because transformLatest cancels the previous
     * query's work.
     */
    fun setApproverQuery(query: String) { _approverQuery.value = query }

    /** Vuelve a enviar la solicitud de unión al approver elegido; un JID vacío
     *  cierra el selector. */
    fun requestJoinTo(approverJid: String) {
        // With no active room nothing happens. The JID is trimmed, so "  " counts as empty and
        // closes the picker instead of sending.
        val roomId = currentChatId.value ?: return
        val picked = approverJid.trim()
        if (picked.isEmpty()) { dismissApproverPicker(); return }
        // The query is cleared before the request so the picker's search is reset whatever the
        // outcome.
        _approverQuery.value = ""
        viewModelScope.launch { requestJoin(roomId, chosenApproverJid = picked) }
    }

    private suspend fun requestJoin(roomId: String, chosenApproverJid: String? = null) {
        // Sending is set before the call, so the UI can show progress until one of the branches
        // below sets the final state.
        _joinRequestState.value = JoinRequestState.Sending
        when (val res = requestGroupJoin(roomId, chosenApproverJid = chosenApproverJid)) {
            is Result.Success -> {
                _joinRequestState.value = JoinRequestState.Pending
                _joinError.value = null
            }
            is Result.Error -> {
                // NoApprovers (terminal) ⇒ NeedApprover: se muestra el selector
                // manual para que el usuario elija el approver.
                val needApprover = res.exception is NoApproversException
                // Only NoApproversException leads to the manual picker, with no error message; any
                // other failure returns to Idle and shows the generic join error.
                if (needApprover) {
                    _joinRequestState.value = JoinRequestState.NeedApprover
                    _joinError.value = null
                } else {
                    _joinRequestState.value = JoinRequestState.Idle
                    _joinError.value = R.string.cant_perform_join_group
                }
            }
            is Result.Loading -> _joinRequestState.value = JoinRequestState.Idle
        }
    }

    /** Se une a la sala; si es solo para miembros, solicita la entrada. */
    fun joinGroup() {
        val roomId = currentChatId.value ?: return
        // A request already waiting for approval blocks new attempts; Sending and NeedApprover do
        // not block them.
        if (_joinRequestState.value is JoinRequestState.Pending) return

        viewModelScope.launch {
            _isJoining.value = true
            try {
                // A members-only rejection turns into a join request, still under the isJoining
                // flag; other failures are mapped to a message by friendlyJoinError.
                when (val res = joinGroupUseCase(roomId, _defaultNickname.value)) {
                    is Result.Success -> _joinError.value = null
                    is Result.Error -> {
                        if (res.exception is RoomMembersOnlyException) {
                            requestJoin(roomId)
                        } else {
                            _joinError.value = friendlyJoinError(res.exception)
                        }
                    }
                    is Result.Loading -> Unit
                }
            } finally {
                _isJoining.value = false
            }
        }
    }

    /**
     * A room that no longer exists gets its own message; every other exception gets the generic
     * join error.
     */
    private fun friendlyJoinError(e: Throwable): Int = when (e) {
        is RoomNotFoundException -> R.string.join_request_group_gone
        else -> R.string.cant_perform_join_group
    }

    private fun retryPending() {
        // The retry is limited to the active room, and failed messages are included.
        viewModelScope.launch { chatRepository.retryPendingMessages(includeFailed = true, chatId = currentChatId.value) }
    }

    // ─── onSendFailed() ──────────────────────────────────────────────
    // Marca como ERROR el último mensaje saliente de la sala activa.
    override fun onSendFailed() {
        // Only the room's last message is checked, and only if it is outgoing; when the last
        // message is incoming, nothing is marked.
        val cid = currentChatId.value ?: return
        viewModelScope.launch {
            messageDao.getLastMessage(cid)?.let { if (it.isOutgoing) messageDao.updateMessageStatus(it.id, "ERROR") }
        }
    }

    internal fun sendCallMessage(event: CallEvent.CallEnded) {
        // Only the caller's side posts the call record; events where this user was called are
        // dropped.
        if (!event.isCaller) return
        val chatId = currentChatId.value ?: return
        viewModelScope.launch {
            // The saved JID is read again here, so a missing JID at this point cancels the
            // message.
            val localJid = authRepository.getSavedJid() ?: return@launch
            // Both the local and the remote JID must yield a bare JID, or nothing is sent.
            if (bareJid(localJid) == null || bareJid(event.jid) == null) return@launch
            val encrypted = CallMessageHelper.buildSerializedBody(event, localJid)
            val sd = structuredMessageDispatcher
            // The dispatcher is preferred when injected. Otherwise the group repository is tried
            // first, and on any exception the same body goes through the chat repository.
            if (sd != null) {
                sd.send(chatId, encrypted)
            } else {
                try { groupChatRepository.sendStructuredMessage(chatId, encrypted) } catch (_: Exception) { chatRepository.sendStructuredMessage(chatId, encrypted) }
            }
        }
    }

    /**
     * Thin wrapper over CallMessageHelper.bareJid, kept internal so the null check above can use
     * it.
     */
    internal fun bareJid(jid: String): String? = CallMessageHelper.bareJid(jid)

    /** Búsqueda en memoria para el selector de approvers: nombre, nick, JID
     *  completo y parte local, todo en minúsculas. */
    internal fun User.matchesQuery(query: String): Boolean {
        // A null name or nickname is skipped. For a user with JID "ana@host", the query "AN"
        // becomes "an" and matches the local part "ana". An empty query matches every user, since
        // every string contains "".
        val q = query.lowercase()
        return listOfNotNull(name, nickname, jid, jid.substringBefore('@')).any { it.lowercase().contains(q) }
    }
}
