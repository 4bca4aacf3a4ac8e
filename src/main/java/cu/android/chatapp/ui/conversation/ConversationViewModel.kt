/*
 * Holds the conversation screen state in an abstract ViewModel; subclasses supply the data sources
 * and the actual sends. Everything keys off _currentChatId. setChatId resets the window, composer,
 * search and draft, and each derived StateFlow restarts for the new chat through transformLatest
 * or flatMapLatest, with votes and participants chained on polls and reminders. UI input arrives
 * through onAction, onSearchCommand and the voice and attachment methods, which update
 * MutableStateFlows and launch work in viewModelScope. One-shot events leave through buffered
 * SharedFlows. The text draft is kept both in SavedStateHandle and through saveDraft.
 */
package cu.android.chatapp.ui.conversation

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.R
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.AudioDraftDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.TimelineRow
import cu.android.chatapp.data.local.entity.AudioDraftEntity
import cu.android.chatapp.data.remote.upload.UploadFileTooLargeException
import cu.android.chatapp.data.transfer.execute.DownloadHttpException
import cu.android.chatapp.data.transfer.execute.DownloadResult
import cu.android.chatapp.data.transfer.execute.DownloadStatus
import cu.android.chatapp.data.transfer.execute.MediaOrchestrator
import cu.android.chatapp.data.transfer.flags.MediaFeatureFlagsFacade
import cu.android.chatapp.data.transfer.ingest.MediaIngestService
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.media.AudioPlayer
import cu.android.chatapp.domain.media.PlaybackState
import cu.android.chatapp.domain.media.VoiceRecorder
import cu.android.chatapp.domain.media.VoiceRecorderState
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.ConversationComposerState
import cu.android.chatapp.domain.model.EditTarget
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollVote
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.model.ReminderParticipant
import cu.android.chatapp.domain.model.ReplyContext
import cu.android.chatapp.domain.repository.ContactRepository
import cu.android.chatapp.domain.repository.TransferRepository
import cu.android.chatapp.ui.components.TransferAction
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A file the server refused as too large; either size may be unknown. */
data class QuotaRejection(val fileSizeBytes: Long?, val serverLimitBytes: Long?)

/**
 * State and actions shared by the 1:1 and the group conversation screens: the timeline window,
 * header, draft, composer (reply/edit), in-chat search, polls/reminders, voice notes and
 * attachments. Subclasses supply the chat-specific data sources and sends.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class ConversationViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val mediaIngest: MediaIngestService,
    private val voiceRecorder: VoiceRecorder,
    private val mediaDownloadManager: MediaOrchestrator,
    private val attachmentDao: AttachmentDao,
    internal val audioDraftDao: AudioDraftDao,
    private val audioPlayer: AudioPlayer,
    protected val contactRepository: ContactRepository,
    private val transferRepository: TransferRepository? = null,
    internal val featureFlagsFacade: MediaFeatureFlagsFacade? = null,
) : ViewModel() {

    /**
     * PAGE_SIZE is both the first timeline window and the step loadMore adds: 50, 100, 150 and so
     * on. draftKey gives each chat its own SavedStateHandle entry; chat "abc" uses "draft_abc".
     */
    companion object {
        const val PAGE_SIZE = 50
        fun draftKey(chatId: String): String = "draft_$chatId"
    }

    /**
     * Supplied by the subclass. localUserJid may be null, and nothing shown here reads it.
     */
    abstract val messageDao: MessageDao
    abstract val localUserJid: String?

    abstract fun observeHeaderIdentity(chatId: String): Flow<ConversationHeaderState?>
    /**
     * Each observer is keyed by chat, poll or reminder id. The votes and participants observers
     * are started once per poll or reminder through the chained flows below.
     */
    abstract fun observePolls(chatId: String): Flow<List<Poll>>
    abstract fun observeVotes(pollId: String): Flow<List<PollVote>>
    abstract fun observeReminders(chatId: String): Flow<List<Reminder>>
    abstract fun observeParticipants(reminderId: String): Flow<List<ReminderParticipant>>
    /**
     * saveDraft receives null after a plain send, and the typed text on every draft update outside
     * an edit.
     */
    abstract suspend fun loadDraft(chatId: String): String?
    abstract suspend fun saveDraft(chatId: String, draft: String?)
    /**
     * The reply id, author and preview arrive as separate values; all three are null for a message
     * that is not a reply.
     */
    abstract suspend fun sendMessage(
        chatId: String,
        text: String,
        replyToId: String?,
        replyToSenderJid: String?,
        replyToPreview: String?,
    ): Result<Unit>
    /**
     * A Result.Error from editMessage puts the edit back into the composer. Any other result
     * leaves the composer cleared.
     */
    abstract suspend fun editMessage(messageId: String, newText: String): Result<Unit>
    /**
     * Receives the draft and the app-storage copy that onMediaPicked got from the ingest service.
     * An UploadFileTooLargeException inside its Result.Error becomes a quota rejection.
     */
    abstract suspend fun sendMediaAttachment(chatId: String, draft: AttachmentDraft, source: File): Result<Unit>
    abstract suspend fun retrySingleAttachment(attachmentId: String): Result<Unit>
    /**
     * Called only when sendMessage returns Result.Error; failed edits and attachment sends never
     * reach it.
     */
    abstract fun onSendFailed()
    /**
     * Receives every action that onAction does not handle itself.
     */
    abstract fun handleAction(action: ConversationAction)

    /** Marks [chatId] read on the server and locally; nothing by default. */
    protected open suspend fun performMarkCurrentChatRead(chatId: String) {}

    /**
     * Null until setChatId runs. Every chat-based flow below starts with filterNotNull, so nothing
     * loads before a chat is set.
     */
    internal val _currentChatId = MutableStateFlow<String?>(null)
    val currentChatId: StateFlow<String?> = _currentChatId.asStateFlow()

    /**
     * Grows only through loadMore and returns to PAGE_SIZE when the chat changes.
     */
    internal val _windowSize = MutableStateFlow(PAGE_SIZE)
    /**
     * True while a send or edit coroutine runs; the finally block clears it even when the call
     * throws.
     */
    internal val _isSending = MutableStateFlow(false)
    internal val _draftText = MutableStateFlow("")
    val draftText: StateFlow<String> = _draftText.asStateFlow()
    internal val _voiceDraft = MutableStateFlow<VoiceDraftUi?>(null)
    val voiceDraft: StateFlow<VoiceDraftUi?> = _voiceDraft.asStateFlow()
    private val _composerState = MutableStateFlow(ConversationComposerState())
    val composerState: StateFlow<ConversationComposerState> = _composerState.asStateFlow()

    /**
     * Holds a string resource id, or null when no error is shown.
     */
    internal val _attachmentError = MutableStateFlow<Int?>(null)
    val attachmentError: StateFlow<Int?> = _attachmentError.asStateFlow()
    private val _quotaRejection = MutableStateFlow<QuotaRejection?>(null)
    val quotaRejection: StateFlow<QuotaRejection?> = _quotaRejection.asStateFlow()

    /**
     * One buffer slot lets tryEmit, called from non-suspending code, hand the event to a collector
     * that is busy. With no collector at that moment, the event is lost, because there is no
     * replay.
     */
    private val _messageCopied = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val messageCopied: SharedFlow<String> = _messageCopied
    private val _openAttachment = MutableSharedFlow<AttachmentRow>(extraBufferCapacity = 1)
    val openAttachment: SharedFlow<AttachmentRow> = _openAttachment

    /**
     * Per-attachmentId status of downloads started here. AttachmentBubble prefers these entries
     * over the row's stored status.
     */
    private val _downloadStates = MutableStateFlow<Map<String, DownloadStatus>>(emptyMap())
    val downloadStates: StateFlow<Map<String, DownloadStatus>> = _downloadStates.asStateFlow()
    /**
     * Fractions from 0 to 1, removed as soon as the download returns, whatever the outcome.
     */
    private val _downloadProgress = MutableStateFlow<Map<String, Float>>(emptyMap())
    val downloadProgress: StateFlow<Map<String, Float>> = _downloadProgress.asStateFlow()
    /** remoteUrl → terminal reason of a failed foreground download. */
    private val _downloadErrorKinds = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Keyed by remoteUrl, not attachmentId. Values look like "HTTP_404", and only failed HTTP
     * downloads add one.
     */
    internal val downloadErrorKinds: Flow<Map<String, String>> = _downloadErrorKinds
    /** jid → display name, for sender names in the timeline. */
    internal val displayNames: Flow<Map<String, String>> get() = UserNamesFlow(contactRepository.observeAllUsers())

    /**
     * Direct views of the player's and recorder's own state flows; nothing here alters them.
     */
    val playbackState: StateFlow<PlaybackState> = audioPlayer.state
    val voiceState: StateFlow<VoiceRecorderState> = voiceRecorder.state
    val recordingAmplitude: StateFlow<Int> = voiceRecorder.currentAmplitude
    val recordingTick: StateFlow<Int> = voiceRecorder.sampleTick
    /**
     * While recording, a fresh flow emits the elapsed wall-clock milliseconds every 100 ms; in any
     * other recorder state it emits 0. flatMapLatest cancels the ticking loop when the state
     * changes, so each new recording counts again from 0.
     */
    val recordingElapsedMs: StateFlow<Long> = voiceRecorder.state
        .flatMapLatest { state ->
            if (state != VoiceRecorderState.RECORDING) flowOf(0L)
            else flow {
                val start = System.currentTimeMillis()
                while (true) { emit(System.currentTimeMillis() - start); delay(100) }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0L)
    /**
     * Recomputed whenever the player state or the chat changes, and false while no chat is set.
     */
    val isDraftPlaying: StateFlow<Boolean> = combine(audioPlayer.state, _currentChatId) { state, chatId ->
        chatId != null && isDraftPlaying(state, chatId)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * transformLatest drops the previous chat's header work when the chat changes. A null identity
     * becomes a header with an empty name, which is also the initial value.
     */
    val header: StateFlow<ConversationHeaderState> = _currentChatId.filterNotNull()
        .transformLatest { chatId -> HeaderStateLatest(this@ConversationViewModel).emitFor(this, chatId) }
        .map { it ?: ConversationHeaderState(chatName = "") }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ConversationHeaderState(chatName = ""))

    /**
     * Empty until the first window for the chat arrives. Subscriptions stay alive 5 s after the
     * last collector leaves, so a brief gap such as a rotation does not restart the query.
     */
    val timeline: StateFlow<List<ConversationRow>> = _currentChatId.filterNotNull()
        .transformLatest { chatId -> TimelineLatest(this@ConversationViewModel).emitFor(this, chatId) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val polls: StateFlow<Map<String, Poll>> = _currentChatId.filterNotNull()
        .transformLatest { chatId -> PollsLatest(this@ConversationViewModel).emitFor(this, chatId) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())
    /**
     * Votes re-subscribe whenever the poll map changes, so a new poll gets its votes without a
     * manual refresh.
     */
    val votes: StateFlow<Map<String, List<PollVote>>> = polls
        .flatMapLatest { ObserveVotesFlow(this, it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())
    val reminders: StateFlow<Map<String, Reminder>> = _currentChatId.filterNotNull()
        .flatMapLatest { ObserveRemindersFlow(this, it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())
    /**
     * Participants re-subscribe whenever the reminder map changes, just as votes follow polls.
     */
    val participants: StateFlow<Map<String, List<ReminderParticipant>>> = reminders
        .flatMapLatest { ObserveParticipantsFlow(this, it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())

    /** Id of the newest incoming message of the open chat, each time it changes. */
    val newestIncomingId: Flow<String> = _currentChatId.filterNotNull()
        .transformLatest { chatId -> MessagesLatest(this@ConversationViewModel).emitFor(this, chatId) }
        .let { LatestIncomingIdFlow(it) }
        .filterNotNull()
        .distinctUntilChanged()

    // ─── In-chat search ───────────────────────────────────────────────────────
    private val _searchActive = MutableStateFlow(false)
    private val _searchQuery = MutableStateFlow("")
    private val _searchFilter = MutableStateFlow(InChatSearchFilter.ALL)
    private val _searchIndex = MutableStateFlow(0)
    private val _searchScrollRequest = MutableStateFlow<Int?>(null)
    val searchScrollRequest: StateFlow<Int?> = _searchScrollRequest.asStateFlow()
    /**
     * Recomputed whenever the timeline or the query changes. The filter does not take part here.
     */
    val searchMatches: StateFlow<List<Int>> = combine(timeline, _searchQuery) { rows, query ->
        SearchMatchesQuery().invoke(SearchMatchesPairing().invoke(rows, query))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    /**
     * Builds the search UI state from five inputs, so any change to the flag, query, filter,
     * matches or index re-emits it.
     */
    val searchUi: StateFlow<InChatSearchUiState> =
        combine(_searchActive, _searchQuery, _searchFilter, searchMatches, _searchIndex) { active, query, filter, matches, index ->
            SearchUiStateBuilder().invoke(active, query, filter, matches, index)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), InChatSearchUiState())

    /** Points the screen at [chatId]: resets window, composer and search, then restores the draft. */
    fun setChatId(chatId: String) {
        // Setting the current chat again does nothing, so repeated calls do not wipe the composer,
        // the search or an unsent draft.
        if (_currentChatId.value == chatId) return
        _currentChatId.value = chatId
        _windowSize.value = PAGE_SIZE
        _composerState.value = ConversationComposerState()
        // Search closes through the same path the UI uses, which also clears the query, index and
        // pending scroll.
        onSearchCommand(InChatSearchCommand.Close)
        // The SavedStateHandle copy fills the field at once. initializeDraft then runs with that
        // restored value and the chat id.
        val restored = savedStateHandle.get<String>(draftKey(chatId))
        _draftText.value = restored ?: ""
        // A voice draft never carries over to another chat.
        _voiceDraft.value = null
        viewModelScope.launch { initializeDraft(restored, chatId) }
    }

    /** Widens the timeline window by one page. */
    fun loadMore() {
        // update is an atomic read-modify-write, so two quick calls add a page each.
        _windowSize.update { it + PAGE_SIZE }
    }

    fun markCurrentChatRead() {
        // Without an open chat there is nothing to mark.
        val chatId = _currentChatId.value ?: return
        viewModelScope.launch { performMarkCurrentChatRead(chatId) }
    }

    fun onAction(action: ConversationAction) {
        // Only a MessageRow can be replied to or copied here; other row types are ignored.
        // Starting a reply replaces any edit in progress.
        when (action) {
            is ConversationAction.SendMessage -> send(action.text)
            is ConversationAction.DraftUpdated -> updateDraft(action.text)
            is ConversationAction.Reply -> (action.message as? MessageRow)?.let { row ->
                _composerState.value = ConversationComposerState(
                    replyTo = ReplyContext(row.id, row.originId, row.stanzaId, row.senderJid, row.body),
                )
            }
            is ConversationAction.Copy -> (action.message as? MessageRow)?.let { _messageCopied.tryEmit(it.body) }
            is ConversationAction.EditMessage -> timeline.value.filterIsInstance<MessageRow>()
                .firstOrNull { it.id == action.messageId }?.let { row ->
                    _composerState.value = ConversationComposerState(editing = EditTarget(row.id, row.body, row.timestamp))
                    // Editing loads the message text into the field without saving it as the
                    // draft; updateDraft skips saving while an edit is active.
                    _draftText.value = row.body
                }
            is ConversationAction.CancelComposer -> {
                // Leaving an edit brings back the chat's saved draft. Cancelling a reply keeps
                // whatever has been typed.
                if (_composerState.value.isEditing) {
                    _draftText.value = _currentChatId.value?.let { savedStateHandle.get<String>(draftKey(it)) } ?: ""
                }
                _composerState.value = ConversationComposerState()
            }
            else -> handleAction(action)
        }
    }

    /**
     * The visible text always updates. The two draft stores are written only outside an edit and
     * only with an open chat.
     */
    private fun updateDraft(text: String) {
        _draftText.value = text
        // An edit in progress is not the chat's draft.
        if (_composerState.value.isEditing) return
        val chatId = _currentChatId.value ?: return
        // The text is written synchronously to SavedStateHandle, then to the subclass store in a
        // coroutine.
        savedStateHandle[draftKey(chatId)] = text
        viewModelScope.launch { saveDraft(chatId, text) }
    }

    private fun send(text: String) {
        val chatId = _currentChatId.value ?: return
        val composer = _composerState.value
        // The composer is reset before the coroutine starts, so the UI leaves reply or edit mode
        // straight away.
        _composerState.value = ConversationComposerState()
        if (composer.isEditing) {
            // An edit never held the chat's draft, so the saved draft comes back.
            _draftText.value = savedStateHandle.get<String>(draftKey(chatId)) ?: ""
        } else {
            _draftText.value = ""
            // A plain send empties the saved draft at once; the subclass store is cleared inside
            // the coroutine.
            savedStateHandle[draftKey(chatId)] = ""
        }
        viewModelScope.launch {
            _isSending.value = true
            try {
                val editing = composer.editing
                if (editing != null) {
                    // A failed edit goes back into the composer, so its text is not lost.
                    if (editMessage(editing.messageId, text) is Result.Error && _currentChatId.value == chatId) {
                        // The edit is restored only if the same chat is still open, so a late
                        // failure cannot appear in another chat's composer.
                        _composerState.value = composer
                        _draftText.value = text
                    }
                } else {
                    // The stored draft is cleared before sending, and a failed send does not bring
                    // it back.
                    saveDraft(chatId, null)
                    val reply = composer.replyTo
                    // A reply passes its reference id, author and preview; a plain message passes
                    // three nulls.
                    val result = sendMessage(chatId, text, reply?.referenceId, reply?.authorJid, reply?.preview)
                    if (result is Result.Error) onSendFailed()
                }
            } finally {
                // isSending is reset whatever the outcome.
                _isSending.value = false
            }
        }
    }

    /**
     * All search state changes go through here. Only query, Next and Previous move the selection.
     */
    fun onSearchCommand(command: InChatSearchCommand) {
        when (command) {
            InChatSearchCommand.Open -> _searchActive.value = true
            InChatSearchCommand.Close -> {
                _searchActive.value = false
                _searchQuery.value = ""
                _searchIndex.value = 0
                _searchScrollRequest.value = null
            }
            is InChatSearchCommand.ChangeQuery -> {
                _searchQuery.value = command.text
                // A new query selects the first match and requests a scroll to it.
                moveToMatch(0)
            }
            is InChatSearchCommand.ChangeFilter -> _searchFilter.value = command.filter
            // Next and Previous may ask for an index outside the match range; moveToMatch wraps
            // it.
            InChatSearchCommand.Next -> moveToMatch(_searchIndex.value + 1)
            InChatSearchCommand.Previous -> moveToMatch(_searchIndex.value - 1)
        }
    }

    /** Selects match [index] (wrapping around) and asks the list to scroll to its row. */
    private fun moveToMatch(index: Int) {
        // Matches are recomputed from the current timeline value, so the result reflects the query
        // just written without waiting for searchMatches to update.
        val matches = conversationSearchMatches(timeline.value, InChatSearchState(_searchQuery.value))
        if (matches.isEmpty()) {
            _searchIndex.value = 0
            return
        }
        // mod always returns a value from 0 to size - 1. With 4 matches, Previous from 0 asks for
        // -1 and lands on 3, and Next from 3 asks for 4 and lands on 0.
        val wrapped = index.mod(matches.size)
        _searchIndex.value = wrapped
        // The request holds the timeline row index of the match, not the match number.
        _searchScrollRequest.value = matches[wrapped]
    }

    /**
     * Resetting to null lets the same row index be requested again, since a StateFlow ignores an
     * equal value.
     */
    fun consumeSearchScrollRequest() {
        _searchScrollRequest.value = null
    }

    // ─── Voice notes ──────────────────────────────────────────────────────────
    fun startVoiceNote() {
        // Recording needs an open chat, because stopVoiceNote ties the result to one.
        if (_currentChatId.value == null) return
        voiceRecorder.start()
    }

    /** Stops recording and keeps the result as this chat's voice draft. */
    fun stopVoiceNote() {
        val chatId = _currentChatId.value ?: return
        viewModelScope.launch {
            // A null result from stop ends the coroutine without creating a draft.
            val result = voiceRecorder.stop() ?: return@launch
            // The waveform is stored as a bracketed comma list: values a, b, c become "[a,b,c]",
            // the shape previewAttachmentRow parses.
            audioDraftDao.upsert(
                AudioDraftEntity(chatId, result.file.absolutePath, result.durationMs, result.waveform.joinToString(",", "[", "]")),
            )
            // The row is saved for its original chat in any case, but it is shown only if that
            // chat is still open.
            if (_currentChatId.value == chatId) {
                _voiceDraft.value = VoiceDraftUi(result.file.absolutePath, result.durationMs, result.waveform)
            }
        }
    }

    fun cancelVoiceNote() {
        voiceRecorder.cancel()
    }

    /**
     * The draft is cleared from the UI first, so a second tap finds nothing to send, and its
     * playback is stopped before sending.
     */
    fun sendVoiceDraft() {
        val chatId = _currentChatId.value ?: return
        val draft = _voiceDraft.value ?: return
        _voiceDraft.value = null
        if (isDraftPlaying.value) audioPlayer.stop()
        viewModelScope.launch { VoiceDraftSender(draft, this@ConversationViewModel, chatId)() }
    }

    fun discardVoiceDraft() {
        val chatId = _currentChatId.value ?: return
        val draft = _voiceDraft.value ?: return
        _voiceDraft.value = null
        // The DAO row is deleted before the file. Both run in a coroutine after the UI has already
        // dropped the draft.
        if (isDraftPlaying(audioPlayer.state.value, chatId)) audioPlayer.stop()
        viewModelScope.launch {
            audioDraftDao.deleteByChatId(chatId)
            File(draft.filePath).delete()
        }
    }

    fun toggleDraftPlayPause() {
        val chatId = _currentChatId.value ?: return
        val draft = _voiceDraft.value ?: return
        // The draft plays under the id "voice_draft_" + chatId. If it is already playing, the tap
        // pauses it instead.
        if (isDraftPlaying(audioPlayer.state.value, chatId)) audioPlayer.pause()
        else audioPlayer.play("voice_draft_$chatId", draft.filePath)
    }

    fun seekAudioTo(positionMs: Long) {
        audioPlayer.seekTo(positionMs)
    }

    // ─── Attachments ──────────────────────────────────────────────────────────
    /** Copies the picked media into app storage and sends it to the open chat. */
    fun onMediaPicked(uri: Uri) {
        // Without an open chat the pick is ignored.
        val chatId = _currentChatId.value ?: return
        viewModelScope.launch {
            // Failures from the pick and from the send both fall through to the same error
            // handling. Loading ends silently.
            val result = when (val picked = mediaIngest.resolvePick(uri)) {
                is Result.Success -> sendMediaAttachment(chatId, picked.data.draft, picked.data.sourceFile)
                is Result.Error -> picked
                is Result.Loading -> return@launch
            }
            // Cancellation is never shown. A too-large file becomes a QuotaRejection with the
            // sizes from the exception; any other failure shows the generic send-failed message.
            if (result is Result.Error && result.exception !is CancellationException) {
                val ex = result.exception
                if (ex is UploadFileTooLargeException) {
                    notifyFileTooLarge(fileSizeBytes = ex.fileSizeBytes, serverLimitBytes = ex.serverLimitBytes)
                } else {
                    _attachmentError.value = R.string.attachment_send_failed
                }
            }
        }
    }

    fun notifyFileTooLarge(fileSizeBytes: Long?, serverLimitBytes: Long?) {
        _quotaRejection.value = QuotaRejection(fileSizeBytes, serverLimitBytes)
    }

    /**
     * Dismissing clears both the error message and the quota dialog together.
     */
    fun dismissAttachmentError() {
        _attachmentError.value = null
        _quotaRejection.value = null
    }

    /**
     * A file already on the device is opened; otherwise it is downloaded in the foreground and
     * opened when done.
     */
    fun onAttachmentClicked(row: AttachmentRow) {
        // A file already on disk opens at once, with no download.
        if (row.localPath != null && File(row.localPath).exists()) {
            _openAttachment.tryEmit(row)
            return
        }
        // With no remote URL or no open chat, the tap does nothing.
        val remoteUrl = row.remoteUrl ?: return
        val chatId = _currentChatId.value ?: return
        // A second tap while this attachment downloads is ignored, so no parallel download starts.
        if (_downloadStates.value[row.attachmentId] == DownloadStatus.DOWNLOADING) return
        _downloadStates.update { it + (row.attachmentId to DownloadStatus.DOWNLOADING) }
        viewModelScope.launch {
            // A missing file name falls back to "file". The callback writes each progress fraction
            // into _downloadProgress.
            val result = mediaDownloadManager.download(remoteUrl, chatId, row.fileName ?: "file", row.attachmentId) { progress ->
                _downloadProgress.update { it + (row.attachmentId to progress) }
            }
            // The progress entry is removed on success and on failure, so the bubble falls back to
            // the row's own progress.
            _downloadProgress.update { it - row.attachmentId }
            when (result) {
                is DownloadResult.Success -> {
                    // The local path is stored before the status flips to DOWNLOADED. The copy
                    // that is opened carries the new path, since this row object is not updated.
                    attachmentDao.updateLocalPath(row.attachmentId, result.file.absolutePath)
                    _downloadStates.update { it + (row.attachmentId to DownloadStatus.DOWNLOADED) }
                    // emit suspends inside the coroutine instead of dropping the event, unlike
                    // tryEmit.
                    _openAttachment.emit(row.copy(localPath = result.file.absolutePath))
                }
                is DownloadResult.Error -> {
                    // Every failure is marked FAILED. Only HTTP errors also record a reason by
                    // URL, such as status 404 giving "HTTP_404".
                    _downloadStates.update { it + (row.attachmentId to DownloadStatus.FAILED) }
                    (result.exception as? DownloadHttpException)?.let { http ->
                        _downloadErrorKinds.update { it + (remoteUrl to "HTTP_${http.statusCode}") }
                    }
                }
            }
        }
    }

    fun onAttachmentRetry(row: AttachmentRow) {
        viewModelScope.launch {
            // Only a Result.Error shows the generic message; a success changes nothing here.
            if (retrySingleAttachment(row.attachmentId) is Result.Error) {
                _attachmentError.value = R.string.attachment_send_failed
            }
        }
    }

    fun onTransferButtonAction(row: AttachmentRow, action: TransferAction) {
        val repo = transferRepository
        // Without a transfer repository, the download actions and retry are mapped to the older
        // paths, and every other action is ignored.
        if (repo == null) {
            when (action) {
                TransferAction.DOWNLOAD, TransferAction.DOWNLOAD_ANYWAY -> onAttachmentClicked(row)
                TransferAction.RETRY -> onAttachmentRetry(row)
                else -> Unit
            }
            return
        }
        // With a repository, every action is handed to runTransferButtonAction in a coroutine.
        viewModelScope.launch { runTransferButtonAction(action, row, repo) }
    }
}

/** `combine` transform of the header: the identity with the current sending flag. */
internal class HeaderTransform : suspend (ConversationHeaderState?, Boolean) -> ConversationHeaderState? {
    /**
     * A null identity stays null. Otherwise the identity is copied with isSending set, which is
     * the only field changed.
     */
    override suspend fun invoke(identity: ConversationHeaderState?, sending: Boolean): ConversationHeaderState? =
        identity?.copy(isSending = sending)
}

/** `transformLatest` body of the timeline: the window of [chatId] for each window size. */
internal class TimelineTransform(
    private val model: ConversationViewModel,
    private val chatId: String,
) : suspend (FlowCollector<List<ConversationRow>>, Int) -> Unit {
    /**
     * lim is the current window size, and a new TimelineRowResolver is created for each one. The
     * error kinds and names arrive as Any? and are cast to string maps before the rows are
     * resolved.
     */
    override suspend fun invoke(collector: FlowCollector<List<ConversationRow>>, lim: Int) {
        val resolver = TimelineRowResolver()
        TimelineFlatMapLatest(model, chatId)(
            { timeline: List<TimelineRow>, errorKinds: Any?, names: Any? ->
                @Suppress("UNCHECKED_CAST")
                resolver(timeline, errorKinds as Map<String, String>, names as Map<String, String>)
            },
            lim,
            collector,
        )
    }
}
