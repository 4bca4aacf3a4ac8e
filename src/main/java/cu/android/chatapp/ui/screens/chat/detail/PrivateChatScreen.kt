/*
 * Shows a one-to-one chat. It waits until the header has a chat name, then shows a top bar that
 * swaps between the conversation bar and an in-chat search header, above an optional save-contact
 * banner and the message content. PrivateChatScreen owns the state that several parts share: the
 * selected row ids, the rows waiting for delete confirmation, the row whose context menu is open,
 * the list scroll state and the snackbar host. ChatContent collects the view model flows it is
 * given and draws the timeline, the input bar and the attachment menu. User actions come back up
 * through handleAction, which sends conversation-level actions to the view model and the rest to
 * the caller. While the screen is resumed, each new incoming message id marks the chat read.
 */
package cu.android.chatapp.ui.screens.chat.detail

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.data.transfer.execute.DownloadStatus
import cu.android.chatapp.data.transfer.schedule.TransferFormats
import cu.android.chatapp.domain.media.PlaybackState
import cu.android.chatapp.domain.media.VoiceRecorderState
import cu.android.chatapp.domain.model.ConversationComposerState
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollVote
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.model.ReminderParticipant
import cu.android.chatapp.ui.components.AttachmentMenu
import cu.android.chatapp.ui.components.DeleteMessageDialog
import cu.android.chatapp.ui.components.InputBarRowMinHeight
import cu.android.chatapp.ui.components.InputBarVerticalPadding
import cu.android.chatapp.ui.components.MessageInputBar
import cu.android.chatapp.ui.components.TransferAction
import cu.android.chatapp.ui.components.TransferChipViewModel
import cu.android.chatapp.ui.components.bar.ConversationTopBar
import cu.android.chatapp.ui.components.bar.InChatSearchHeader
import cu.android.chatapp.ui.components.permissions.rememberSmartPermissionFlow
import cu.android.chatapp.ui.conversation.AttachmentRow
import cu.android.chatapp.ui.conversation.CallRow
import cu.android.chatapp.ui.conversation.ConversationAction
import cu.android.chatapp.ui.conversation.ConversationPolicy
import cu.android.chatapp.ui.conversation.ConversationRow
import cu.android.chatapp.ui.conversation.ConversationTimeline
import cu.android.chatapp.ui.conversation.GroupJoinRequestRow
import cu.android.chatapp.ui.conversation.InChatSearchCommand
import cu.android.chatapp.ui.conversation.InChatSearchUiState
import cu.android.chatapp.ui.conversation.JumpToReplyState
import cu.android.chatapp.ui.conversation.MessageRow
import cu.android.chatapp.ui.conversation.PollRow
import cu.android.chatapp.ui.conversation.ReminderRow
import cu.android.chatapp.ui.conversation.VoiceDraftUi
import cu.android.chatapp.ui.conversation.canDeleteMessage
import cu.android.chatapp.ui.conversation.canForwardMessage
import cu.android.chatapp.ui.conversation.headerSubtitle
import cu.android.chatapp.ui.conversation.rememberMessageContextActions
import cu.android.chatapp.ui.conversation.rememberReplyJumpHandler
import cu.android.chatapp.ui.conversation.shouldSnapToIndex
import cu.android.chatapp.ui.models.ChatAction
import cu.android.chatapp.ui.models.ChatType
import cu.android.chatapp.ui.theme.AppSpacing
import cu.android.chatapp.ui.theme.bottomBarGradient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Entry point for a private chat identified by jid. initialMessageId is handed down to the reply
 * jump handler as the message to land on first.
 */
@Composable
fun PrivateChatScreen(
    jid: String,
    onAction: (ChatAction) -> Unit = {},
    viewModel: PrivateChatViewModel = hiltViewModel(),
    initialMessageId: String? = null,
) {
    var jumpToReply by remember { mutableStateOf<JumpToReplyState?>(null) }
    // The header supplies the chat name, subtitle, online flag, avatar and whether to offer saving
    // the contact.
    val header by viewModel.header.collectAsStateWithLifecycle()
    // Comes from a separate view model keyed by jid and feeds the transfer badge in the top bar.
    val transferBadgeCount by hiltViewModel<TransferChipViewModel>().countFor(jid).collectAsStateWithLifecycle()

    // Keyed on jid, so the view model is pointed at a new chat whenever the screen is recomposed
    // with a different jid.
    LaunchedEffect(jid) { viewModel.setChatId(jid) }

    val scope = rememberCoroutineScope()
    // Collection starts on each resume and is cancelled on pause or dispose, so incoming messages
    // mark the chat read only while the screen is in the foreground.
    LifecycleResumeEffect(Unit) {
        val job = scope.launch { markReadOnNewIncoming(viewModel) }
        onPauseOrDispose { job.cancel() }
    }

    // Conversation-level actions go to the view model, the rest to the caller.
    val handleAction: (ChatAction) -> Unit = remember(onAction) {
        { action: ChatAction ->
            when (action) {
                is ChatAction.SendMessage -> viewModel.onAction(ConversationAction.SendMessage(action.text))
                is ChatAction.UpdateDraft -> viewModel.onAction(ConversationAction.DraftUpdated(action.text))
                is ChatAction.RetractMessage -> viewModel.onAction(ConversationAction.DeleteMessage(action.messageId))
                is ChatAction.VoteOnPoll -> viewModel.onAction(
                    ConversationAction.VoteOnPoll(action.pollId, action.optionId)
                )
                is ChatAction.RespondToReminder -> viewModel.onAction(
                    ConversationAction.RespondToReminder(action.reminderId, action.participation)
                )
                is ChatAction.OpenFingerprint -> viewModel.onAction(ConversationAction.OpenFingerprint)
                is ChatAction.RespondToJoinRequest -> viewModel.onAction(
                    ConversationAction.RespondToJoinRequest(
                        action.requestId,
                        action.roomJid,
                        action.requesterJid,
                        action.accept,
                    )
                )
                else -> onAction(action)
            }
        }
    }

    // Runs once for the life of the screen. Each attachment the view model wants opened becomes
    // ChatAction.OpenAttachment, which falls into handleAction's else branch and reaches the
    // caller.
    LaunchedEffect(Unit) {
        viewModel.openAttachment.collect { handleAction(ChatAction.OpenAttachment(it)) }
    }

    // One host is shared by join-request errors, attachment errors, copy confirmations and the
    // reply-jump "not available" message, so these snackbars queue behind one another.
    val snackbarHostState = remember { SnackbarHostState() }
    // The view model exposes a string resource id, which is resolved here. The value is null when
    // there is no error.
    val joinRequestError = viewModel.joinRequestError.collectAsStateWithLifecycle().value?.let { stringResource(it) }
    // Keyed on the text, so a new error restarts the effect. showSnackbar suspends until the
    // snackbar is dismissed or times out, and only after that is the error cleared in the view
    // model.
    LaunchedEffect(joinRequestError) {
        if (joinRequestError != null) {
            snackbarHostState.showSnackbar(joinRequestError)
            viewModel.dismissJoinRequestError()
        }
    }

    // A quota rejection takes priority. The generic attachment error is read only when there is no
    // rejection, because of the elvis operator below.
    val quotaRejection = viewModel.quotaRejection.collectAsStateWithLifecycle().value
    val attachmentErrorText = quotaRejection?.let { rejection ->
        val fileSizeBytes = rejection.fileSizeBytes
        val serverLimitBytes = rejection.serverLimitBytes
        // The detailed text appears only when both sizes are known and the limit is positive. For
        // example, a 30 MB file against a 20 MB limit formats both numbers into the details
        // string. A missing size or a limit of 0 falls back to the plain message.
        if (fileSizeBytes != null && serverLimitBytes != null && serverLimitBytes > 0L) {
            stringResource(
                R.string.attachment_file_too_large_details,
                TransferFormats.formatBytes(fileSizeBytes),
                TransferFormats.formatBytes(serverLimitBytes),
            )
        } else {
            stringResource(R.string.attachment_file_too_large)
        }
    } ?: viewModel.attachmentError.collectAsStateWithLifecycle().value?.let { stringResource(it) }
    // Same show-then-dismiss order as the join-request error. The view model is told to dismiss
    // only after the snackbar has finished.
    LaunchedEffect(attachmentErrorText) {
        if (attachmentErrorText != null) {
            snackbarHostState.showSnackbar(attachmentErrorText)
            viewModel.dismissAttachmentError()
        }
    }

    // Ids of the rows in multi-select. A non-empty set is selection mode: it enables the back
    // handler below, shows the count in the top bar and changes how taps behave in ChatContent.
    var selectedIds by remember { mutableStateOf(emptySet<String>()) }
    // Rows waiting for confirmation. Any non-empty list shows the delete dialog at the end of this
    // function.
    var pendingDelete by remember { mutableStateOf(emptyList<MessageRow>()) }
    // Collected here so the top bar's delete-selected and forward-selected handlers can look rows
    // up by id. ChatContent collects the same flow for drawing.
    val timeline by viewModel.timeline.collectAsStateWithLifecycle()

    // While anything is selected, back clears the selection instead of leaving the screen.
    BackHandler(enabled = selectedIds.isNotEmpty()) { selectedIds = emptySet() }

    // The row whose long-press menu is open, or null when no menu is shown.
    var contextRow by remember { mutableStateOf<MessageRow?>(null) }
    // Builds the menu actions for contextRow. Every callback first sets contextRow to null so the
    // menu closes before the action runs.
    val messageContextActions = rememberMessageContextActions(
        contextRow,
        false,
        { row: MessageRow ->
            contextRow = null
            viewModel.onAction(ConversationAction.Reply(row))
        },
        { row: MessageRow ->
            contextRow = null
            viewModel.onAction(ConversationAction.Copy(row))
        },
        { row: MessageRow ->
            contextRow = null
            viewModel.onAction(ConversationAction.EditMessage(row.id))
        },
        { row: MessageRow ->
            contextRow = null
            // Selecting from the menu adds the row and so enters selection mode.
            selectedIds = selectedIds + row.id
        },
        { row: MessageRow ->
            contextRow = null
            // A single-row forward goes through handleAction and, not being conversation-level,
            // reaches the caller.
            handleAction(ChatAction.Forward(listOf(row.id)))
        },
        { row: MessageRow ->
            contextRow = null
            // Delete is not immediate. The row is staged so the confirmation dialog appears.
            pendingDelete = listOf(row)
        },
    )

    val searchUi by viewModel.searchUi.collectAsStateWithLifecycle()
    // Holds the timeline row indices that match the search. ChatContent maps searchUi.activeIndex
    // through this list to find the highlighted row.
    val searchMatches by viewModel.searchMatches.collectAsStateWithLifecycle()
    // A row index to scroll to, or null when no scroll is pending. It is consumed in ChatContent
    // after the scroll.
    val searchScrollRequest by viewModel.searchScrollRequest.collectAsStateWithLifecycle()
    // Hoisted here so the timeline, the search scrolling and the reply jump handler all move the
    // same list.
    val listState = rememberLazyListState()

    // While search is open, back closes search.
    BackHandler(enabled = searchUi.active) { viewModel.onSearchCommand(InChatSearchCommand.Close) }

    // A blank chat name is treated as still loading. The bar still offers back, info, search and
    // calls, and the content area shows only a spinner.
    if (header.chatName.isBlank()) {
        Scaffold(
            topBar = {
                ConversationTopBar(
                    title = "",
                    subtitle = stringResource(R.string.loading_chats),
                    type = ChatType.PRIVATE,
                    isOnline = false,
                    chatId = jid,
                    onBack = { handleAction(ChatAction.Back) },
                    onChatInfoClick = { handleAction(ChatAction.InfoClick) },
                    onSearchClick = { viewModel.onSearchCommand(InChatSearchCommand.Open) },
                    onVideoCall = { handleAction(ChatAction.VideoCall) },
                    onVoiceCall = { handleAction(ChatAction.AudioCall) },
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
            contentWindowInsets = WindowInsets(0.dp),
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        // Returning early means the banner, ChatContent and the delete dialog are not composed
        // until a name arrives. The effects and back handlers above are already registered.
        return
    }

    // The top bar cross-animates on searchUi.active. The incoming bar slides up from below with a
    // fade over 250 ms, and the outgoing bar slides down with a fade over 180 ms.
    Scaffold(
        topBar = {
            AnimatedContent(
                targetState = searchUi.active,
                transitionSpec = {
                    (slideInVertically(animationSpec = tween(250)) { it } + fadeIn(animationSpec = tween(250))) togetherWith
                            (slideOutVertically(animationSpec = tween(180)) { it } + fadeOut(animationSpec = tween(180)))
                },
                label = "inChatSearchTopBarSwap"
            ) { targetedSearchActive ->
                if (targetedSearchActive) {
                    // Every edit in the search header is sent to the view model as an
                    // InChatSearchCommand. total and activeIndex come back through searchUi.
                    InChatSearchHeader(
                        query = searchUi.query,
                        filter = searchUi.filter,
                        total = searchUi.total,
                        activeIndex = searchUi.activeIndex,
                        onQueryChange = { viewModel.onSearchCommand(InChatSearchCommand.ChangeQuery(it)) },
                        onFilterChange = { viewModel.onSearchCommand(InChatSearchCommand.ChangeFilter(it)) },
                        onPrevious = { viewModel.onSearchCommand(InChatSearchCommand.Previous) },
                        onNext = { viewModel.onSearchCommand(InChatSearchCommand.Next) },
                        onClose = { viewModel.onSearchCommand(InChatSearchCommand.Close) },
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    // subtitleRes is optional. headerSubtitle combines it with subtitleCount.
                    val subtitleText = header.subtitleRes?.let { stringResource(it) }
                    // Besides the chat identity, this bar carries the selection toolbar (count,
                    // clear, delete, forward) and the long-press actions for contextRow.
                    ConversationTopBar(
                        title = header.chatName,
                        subtitle = headerSubtitle(header.subtitleCount, subtitleText),
                        type = ChatType.PRIVATE,
                        isOnline = header.isOnline,
                        chatId = jid,
                        avatarUrl = header.imageUrl,
                        onBack = { handleAction(ChatAction.Back) },
                        onChatInfoClick = { handleAction(ChatAction.InfoClick) },
                        onSearchClick = { viewModel.onSearchCommand(InChatSearchCommand.Open) },
                        onVideoCall = { handleAction(ChatAction.VideoCall) },
                        onVoiceCall = { handleAction(ChatAction.AudioCall) },
                        selectedCount = selectedIds.size,
                        onClearSelection = { selectedIds = emptySet() },
                        onDeleteSelected = {
                            val deletable = timeline.filterIsInstance<MessageRow>()
                                .filter { row -> selectedIds.contains(row.id) && canDeleteMessage(row, false) }
                            if (deletable.isNotEmpty()) {
                                // Only selected MessageRows that pass canDeleteMessage are staged.
                                // For example, with 3 selected and 1 not deletable, the dialog
                                // covers 2. If none qualify nothing happens and the selection
                                // stays.
                                pendingDelete = deletable
                            }
                        },
                        onForwardSelected = {
                            val ids = timeline.filter { row -> canForwardMessage(row) }.mapNotNull { row ->
                                when (row) {
                                    is MessageRow -> row.id.takeIf { selectedIds.contains(it) }
                                    is AttachmentRow -> row.id.takeIf { selectedIds.contains(it) }
                                    else -> null
                                }
                            }
                            if (ids.isNotEmpty()) {
                                // Ids follow timeline order, not the order they were picked, and
                                // only MessageRow and AttachmentRow count. The selection is
                                // cleared afterwards even when nothing was forwarded.
                                handleAction(ChatAction.Forward(ids))
                            }
                            selectedIds = emptySet()
                        },
                        actions = messageContextActions,
                        onDismissActions = { contextRow = null },
                        transferCount = transferBadgeCount,
                        onTransfersClick = { handleAction(ChatAction.OpenTransfers) },
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(0.dp),
    ) { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding)) {
            // Slides down from the top edge while the header says the contact can be saved.
            AnimatedVisibility(
                visible = header.showSaveContact,
                enter = fadeIn() + slideInVertically { -it },
                exit = fadeOut() + slideOutVertically { -it },
            ) {
                SaveContactBanner(viewModel::saveContact)
            }
            // weight(1f) gives the chat content all the height left under the banner.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // Most arguments are the view model's flows rather than their values, so
                // ChatContent collects them itself. Selection, scroll state and search values are
                // owned and collected here. Attachment save is a no-op.
                ChatContent(
                    jid = jid,
                    timeline = viewModel.timeline,
                    polls = viewModel.polls,
                    reminders = viewModel.reminders,
                    reminderParticipants = viewModel.participants,
                    pollVotes = viewModel.votes,
                    localUserJid = viewModel.localUserJid,
                    onAction = handleAction,
                    onLoadOlder = viewModel::loadMore,
                    draftText = viewModel.draftText,
                    voiceDraft = viewModel.voiceDraft,
                    onSendVoiceDraft = viewModel::sendVoiceDraft,
                    onDiscardVoiceDraft = viewModel::discardVoiceDraft,
                    isDraftPlaying = viewModel.isDraftPlaying,
                    onToggleDraftPlayback = viewModel::toggleDraftPlayPause,
                    voiceState = viewModel.voiceState,
                    recordingElapsedMs = viewModel.recordingElapsedMs,
                    recordingAmplitude = viewModel.recordingAmplitude,
                    recordingTick = viewModel.recordingTick,
                    downloadStates = viewModel.downloadStates,
                    downloadProgress = viewModel.downloadProgress,
                    onAttachmentPicked = viewModel::onMediaPicked,
                    onStartRecording = viewModel::startVoiceNote,
                    onStopRecording = viewModel::stopVoiceNote,
                    onCancelRecording = viewModel::cancelVoiceNote,
                    onAttachmentClick = viewModel::onAttachmentClicked,
                    onAttachmentSave = {},
                    onTransferAction = viewModel::onTransferButtonAction,
                    onSeekPlayback = viewModel::seekAudioTo,
                    playbackState = viewModel.playbackState,
                    snackbarHostState = snackbarHostState,
                    selectedIds = selectedIds,
                    onSelectionChange = { ids -> selectedIds = ids },
                    listState = listState,
                    searchUi = searchUi,
                    searchMatches = searchMatches,
                    searchScrollRequest = searchScrollRequest,
                    onSearchCommand = viewModel::onSearchCommand,
                    onConsumeSearchScroll = viewModel::consumeSearchScrollRequest,
                    onConversationAction = viewModel::onAction,
                    onMessageLongPress = { row -> contextRow = row },
                    composerState = viewModel.composerState,
                    copiedMessages = viewModel.messageCopied,
                    onDeleteRequest = { rows -> pendingDelete = rows },
                    initialMessageId = initialMessageId,
                )
            }
        }
    }

    // Confirming retracts each staged row through handleAction, which becomes one
    // ConversationAction.DeleteMessage per row. It then clears both the selection and the staged
    // list. Cancelling clears only the staged list, so the selection survives.
    if (pendingDelete.isNotEmpty()) {
        DeleteMessageDialog(
            stringResource(R.string.delete_message_1on1),
            {
                pendingDelete.forEach { row -> handleAction(ChatAction.RetractMessage(row.id)) }
                selectedIds = emptySet()
                pendingDelete = emptyList()
            },
            { pendingDelete = emptyList() },
        )
    }
}

/**
 * Draws the message timeline with an input bar overlaid at the bottom. It also handles the
 * attachment pickers, voice recording, search scrolling, copy-to-clipboard and tap-to-select. It
 * reports changes upward through callbacks instead of owning the selection or scroll state.
 */
@Composable
private fun ChatContent(
    jid: String,
    timeline: StateFlow<List<ConversationRow>>,
    polls: StateFlow<Map<String, Poll>>,
    reminders: StateFlow<Map<String, Reminder>>,
    reminderParticipants: StateFlow<Map<String, List<ReminderParticipant>>>,
    pollVotes: StateFlow<Map<String, List<PollVote>>>,
    localUserJid: String?,
    onAction: (ChatAction) -> Unit,
    onLoadOlder: () -> Unit,
    draftText: StateFlow<String>,
    voiceDraft: StateFlow<VoiceDraftUi?>,
    onSendVoiceDraft: () -> Unit,
    onDiscardVoiceDraft: () -> Unit,
    isDraftPlaying: StateFlow<Boolean>,
    onToggleDraftPlayback: () -> Unit,
    voiceState: StateFlow<VoiceRecorderState>,
    recordingElapsedMs: StateFlow<Long>,
    recordingAmplitude: StateFlow<Int>,
    recordingTick: StateFlow<Int>,
    downloadStates: StateFlow<Map<String, DownloadStatus>>,
    downloadProgress: StateFlow<Map<String, Float>> = MutableStateFlow(emptyMap()),
    onAttachmentPicked: (Uri) -> Unit,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onCancelRecording: () -> Unit,
    onAttachmentClick: (AttachmentRow) -> Unit,
    onAttachmentSave: (AttachmentRow) -> Unit,
    onTransferAction: (AttachmentRow, TransferAction) -> Unit,
    onSeekPlayback: (Long) -> Unit,
    playbackState: StateFlow<PlaybackState>,
    snackbarHostState: SnackbarHostState,
    selectedIds: Set<String> = emptySet(),
    onSelectionChange: (Set<String>) -> Unit = {},
    listState: LazyListState,
    searchUi: InChatSearchUiState,
    searchMatches: List<Int>,
    searchScrollRequest: Int?,
    onSearchCommand: (InChatSearchCommand) -> Unit,
    onConsumeSearchScroll: () -> Unit,
    onConversationAction: (ConversationAction) -> Unit,
    onMessageLongPress: (MessageRow) -> Unit,
    composerState: StateFlow<ConversationComposerState>,
    copiedMessages: Flow<String>,
    onDeleteRequest: (List<MessageRow>) -> Unit,
    initialMessageId: String?,
) {
    // Toggled by the attach button and collapsed again whenever a menu entry is chosen.
    var attachMenuExpanded by remember { mutableStateOf(false) }
    val rows by timeline.collectAsStateWithLifecycle()
    val playback by playbackState.collectAsStateWithLifecycle()
    val recorderState = voiceState.collectAsStateWithLifecycle().value
    val draftPlaying = isDraftPlaying.collectAsStateWithLifecycle().value
    val downloads = downloadStates.collectAsStateWithLifecycle().value
    val progress = downloadProgress.collectAsStateWithLifecycle().value

    // System photo and video picker. A null uri means the user cancelled and is ignored. Both
    // pickers feed the same onAttachmentPicked.
    val mediaPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? -> if (uri != null) onAttachmentPicked(uri) }

    // Document picker. It is launched below with a wildcard MIME filter, so any file type can be
    // chosen.
    val docPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? -> if (uri != null) onAttachmentPicked(uri) }

    val mediaPermissionFlow = rememberSmartPermissionFlow()

    // Attach and voice clicks are handled locally; everything else is forwarded.
    val onInputAction: (ChatAction) -> Unit = { action ->
        when (action) {
            is ChatAction.AttachClick -> attachMenuExpanded = !attachMenuExpanded
            is ChatAction.VoiceMessageClick -> if (recorderState == VoiceRecorderState.RECORDING) {
                // A second tap while recording stops it.
                onStopRecording()
            } else {
                // Otherwise recording starts from the callback handed to the permission flow for
                // RECORD_AUDIO.
                mediaPermissionFlow.request(arrayOf(Manifest.permission.RECORD_AUDIO)) { onStartRecording() }
            }
            else -> onAction(action)
        }
    }
    // Each keystroke becomes UpdateDraft, which handleAction turns into
    // ConversationAction.DraftUpdated.
    val onDraftChange: (String) -> Unit = { text -> onAction(ChatAction.UpdateDraft(text)) }

    // Resolved during composition because stringResource cannot be called from inside the suspend
    // lambda that shows the snackbar.
    val unavailableMessage = stringResource(R.string.message_not_available)
    // Given the rows, the shared list state and a loader for older pages, this produces the jump
    // callback used by reply quotes and the composer, plus the key of the row it last landed on.
    // initialMessageId is its first target.
    val jumpToReference = rememberReplyJumpHandler(
        rows,
        listState,
        onLoadOlder,
        { snackbarHostState.showSnackbar(unavailableMessage) },
        initialReference = initialMessageId,
    )

    // Starts at the minimum row height until the input bar reports its measured height through
    // onHeightChanged.
    var inputBarHeight by remember { mutableStateOf(InputBarRowMinHeight) }
    val navigationBarBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // The total height the overlaid bottom bar covers. For example, 8 dp padding, a 56 dp bar and
    // a 24 dp navigation inset give 88 dp. This is added to the timeline's bottom padding so the
    // newest row is not hidden, and used to lift the snackbar.
    val bottomBarHeight = InputBarVerticalPadding + inputBarHeight + navigationBarBottom

    val onLinkClick: (String) -> Unit = { url -> onAction(ChatAction.LinkClicked(url)) }
    val onVote: (PollRow, String) -> Unit = { row, optionId -> onAction(ChatAction.VoteOnPoll(row.id, optionId)) }
    val onRespondToReminder: (ReminderRow, Participation) -> Unit = { row, participation ->
        onAction(ChatAction.RespondToReminder(row.id, participation))
    }
    // Tapping a call entry starts a new call of the same kind.
    val onCallClick: (CallRow) -> Unit = { row ->
        onAction(if (row.isVideo) ChatAction.VideoCall else ChatAction.AudioCall)
    }
    val onJoinRequestResponse: (GroupJoinRequestRow, Boolean) -> Unit = { row, accept ->
        onAction(ChatAction.RespondToJoinRequest(row.requestId, row.roomJid, row.requesterJid, accept))
    }

    val context = LocalContext.current
    // rememberUpdatedState lets the long-running collector below read the current label, for
    // example after a locale change, without restarting.
    val copiedLabelState = rememberUpdatedState(stringResource(R.string.toast_copied))
    LaunchedEffect(copiedMessages) {
        // Each copied text goes to the clipboard and then a snackbar is shown. showSnackbar
        // suspends, so a second copy waits until the first snackbar is gone. If the clipboard
        // service is null, the copy is skipped but the snackbar still shows.
        copiedMessages.collect { text ->
            context.getSystemService(ClipboardManager::class.java)
                ?.setPrimaryClip(ClipData.newPlainText(copiedLabelState.value, text))
            snackbarHostState.showSnackbar(copiedLabelState.value)
        }
    }

    val selectionMode = selectedIds.isNotEmpty()
    // A row can join a selection only if it can be deleted or forwarded.
    val canSelect: (MessageRow) -> Boolean = { row ->
        canDeleteMessage(row, false) || canForwardMessage(row)
    }
    val haptics = LocalHapticFeedback.current
    // A long press always opens the context menu through the parent's contextRow, even in
    // selection mode.
    val onRowLongPress: (MessageRow) -> Unit = { row -> onMessageLongPress(row) }
    // Outside selection mode, a message tap does nothing here.
    val onMessageClick: (MessageRow) -> Unit = { row ->
        if (selectionMode) {
            if (selectedIds.contains(row.id)) {
                // Haptic feedback fires only when a tap deselects.
                haptics.performHapticFeedback(HapticFeedbackType.ToggleOff)
            }
            // For example, with {a} selected: tapping a selectable b gives {a, b}, tapping a gives
            // {} and ends selection mode, and tapping an unselectable c sends the unchanged set.
            var next = selectedIds
            if (selectedIds.contains(row.id)) {
                next = selectedIds - row.id
            } else if (canSelect(row)) {
                next = selectedIds + row.id
            }
            onSelectionChange(next)
        }
    }
    // Unlike messages, attachments toggle in selection mode without the canSelect check. Outside
    // selection mode a tap opens the attachment.
    val onAttachmentRowClick: (AttachmentRow) -> Unit = { row ->
        if (selectionMode) {
            if (selectedIds.contains(row.id)) {
                haptics.performHapticFeedback(HapticFeedbackType.ToggleOff)
            }
            onSelectionChange(if (selectedIds.contains(row.id)) selectedIds - row.id else selectedIds + row.id)
        } else {
            onAttachmentClick(row)
        }
    }

    // imePadding keeps the timeline and input bar above the soft keyboard.
    Box(Modifier.fillMaxSize().imePadding()) {
        // Keyed on the requested index. If a new request arrives mid-scroll, the effect is
        // cancelled and restarted, so onConsumeSearchScroll runs only for the scroll that
        // completes.
        LaunchedEffect(searchScrollRequest) {
            if (searchScrollRequest != null) {
                val layoutInfo = listState.layoutInfo
                // Coerced to zero so a list that has not been laid out yet never reports a
                // negative height to shouldSnapToIndex.
                val viewportHeight = (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset).coerceAtLeast(0)
                // shouldSnapToIndex decides between an instant jump and an animated scroll.
                if (shouldSnapToIndex(listState, searchScrollRequest, viewportHeight)) {
                    listState.scrollToItem(searchScrollRequest)
                } else {
                    listState.animateScrollToItem(searchScrollRequest)
                }
                onConsumeSearchScroll()
            }
        }

        val activeIndex = searchUi.activeIndex
        // Maps the match cursor to a row index and then to a stable key. For example, matches [12,
        // 40, 57] with activeIndex 1 give row 40 and that row's key. Any out-of-range step gives
        // -1 or null, so no row is highlighted.
        val activeRowIndex = if (activeIndex >= 0 && activeIndex < searchMatches.size) {
            searchMatches[searchUi.activeIndex]
        } else {
            -1
        }
        val activeMatchKey = if (activeRowIndex >= 0 && activeRowIndex < rows.size) {
            rows[activeRowIndex].stableKey
        } else {
            null
        }
        val pollMap = polls.collectAsStateWithLifecycle().value
        val reminderMap = reminders.collectAsStateWithLifecycle().value
        val participantMap = reminderParticipants.collectAsStateWithLifecycle().value
        val voteMap = pollVotes.collectAsStateWithLifecycle().value
        // Passing null turns swipe-to-reply off while selecting, so swipes cannot start a reply in
        // that mode.
        val onSwipeReply: ((MessageRow) -> Unit)? = if (selectionMode) {
            null
        } else {
            { row -> onConversationAction(ConversationAction.Reply(row)) }
        }

        // The ONE_TO_ONE policy, with sender names hidden. The bottom content padding is 8 dp plus
        // the overlay height.
        ConversationTimeline(
            rows = rows,
            policy = ConversationPolicy.ONE_TO_ONE,
            listState = listState,
            showSenderNames = false,
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp + bottomBarHeight),
            bottomOverlayHeight = bottomBarHeight,
            polls = pollMap,
            reminders = reminderMap,
            reminderParticipants = participantMap,
            pollVotes = voteMap,
            localUserJid = localUserJid,
            downloadStates = downloads,
            downloadProgress = progress,
            playbackState = playback,
            onSeekPlayback = onSeekPlayback,
            onLoadOlder = onLoadOlder,
            selectedIds = selectedIds,
            onMessageClick = onMessageClick,
            onMessageLongPress = onRowLongPress,
            onSwipeReply = onSwipeReply,
            onJumpToReply = jumpToReference.jump,
            onVote = onVote,
            onOpenPoll = { row -> onAction(ChatAction.OpenPoll(row.id)) },
            onRespondToReminder = onRespondToReminder,
            onLinkClick = onLinkClick,
            onAttachmentClick = onAttachmentRowClick,
            onAttachmentSave = onAttachmentSave,
            onTransferAction = onTransferAction,
            onAttachmentLongPress = { row: AttachmentRow ->
                if (canForwardMessage(row)) {
                    // A long press on an attachment toggles its selection instead of opening a
                    // context menu, and only when it can be forwarded.
                    if (selectedIds.contains(row.id)) {
                        haptics.performHapticFeedback(HapticFeedbackType.ToggleOff)
                    }
                    onSelectionChange(if (selectedIds.contains(row.id)) selectedIds - row.id else selectedIds + row.id)
                }
            },
            onCallClick = onCallClick,
            onJoinRequestResponse = onJoinRequestResponse,
            activeMatchKey = activeMatchKey,
            landedKey = jumpToReference.landedKey(),
            searchActive = searchUi.active,
            searchQuery = searchUi.query,
        )

        // The whole bottom bar, attachment menu included, slides away while search is open.
        AnimatedVisibility(
            visible = !searchUi.active,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut(),
        ) {
            // The gradient sits behind the bar, and navigation-bar insets are applied here. This
            // matches the inset already counted in bottomBarHeight.
            Column(
                Modifier
                    .fillMaxWidth()
                    .bottomBarGradient()
                    .windowInsetsPadding(WindowInsets.navigationBars)
            ) {
                AnimatedVisibility(
                    visible = attachMenuExpanded,
                    enter = slideInVertically { it } + fadeIn(),
                    exit = slideOutVertically { it } + fadeOut(),
                ) {
                    // Entries are media, document and reminder, in that order. Each collapses the
                    // menu before acting.
                    AttachmentMenu(
                        {
                            attachMenuExpanded = false
                            // A default PickVisualMediaRequest asks for both images and videos.
                            mediaPicker.launch(PickVisualMediaRequest())
                        },
                        {
                            attachMenuExpanded = false
                            docPicker.launch(arrayOf("*/*"))
                        },
                        {
                            attachMenuExpanded = false
                            // A reminder created from here is tied to this chat's jid.
                            onAction(ChatAction.CreateReminder(jid))
                        },
                    )
                }
                // The text argument is empty because the visible draft comes from draftFlow.
                // Sending a recording uses the same stop callback as a second tap on the voice
                // button. The composer's quoted-message jump reuses the reply jump handler.
                MessageInputBar(
                    text = "",
                    onAction = onInputAction,
                    draftFlow = draftText,
                    onDraftChange = onDraftChange,
                    voiceDraft = voiceDraft,
                    onSendVoiceDraft = onSendVoiceDraft,
                    onDiscardVoiceDraft = onDiscardVoiceDraft,
                    onHeightChanged = { height -> inputBarHeight = height },
                    isRecording = recorderState == VoiceRecorderState.RECORDING,
                    recordingElapsedSec = recordingElapsedMs,
                    recordingAmplitude = recordingAmplitude,
                    recordingPeakAmplitude = recordingTick,
                    onCancelRecording = onCancelRecording,
                    onSendRecording = onStopRecording,
                    isVoiceDraftPlaying = draftPlaying,
                    onToggleVoiceDraftPlayback = onToggleDraftPlayback,
                    composerState = composerState.collectAsStateWithLifecycle().value,
                    onCancelComposer = { onConversationAction(ConversationAction.CancelComposer) },
                    onJumpToComposerMessage = { referenceId, referenceSender, referenceText ->
                        jumpToReference.jump(referenceId, referenceSender, referenceText)
                    },
                )
            }
        }

        // When search hides the bottom bar, the snackbar drops to a fixed 16 dp margin. Otherwise
        // it sits 8 dp above the bar.
        SnackbarHost(
            snackbarHostState,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = if (searchUi.active) 16.dp else 8.dp + bottomBarHeight),
        )
    }
}

/**
 * A single-line banner with scrolling text and an add button that calls onSave.
 */
@Composable
private fun SaveContactBanner(onSave: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.surface,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.xl, vertical = AppSpacing.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text scrolls from the start without waiting for focus, effectively without end,
            // with a 1200 ms pause before each pass and a 24 dp gap between repeats. weight(1f)
            // leaves room for the button.
            Text(
                stringResource(R.string.save_contact_banner),
                modifier = Modifier
                    .weight(1f)
                    .basicMarquee(
                        iterations = Int.MAX_VALUE,
                        animationMode = MarqueeAnimationMode.Immediately,
                        repeatDelayMillis = 1200,
                        initialDelayMillis = 1200,
                        spacing = MarqueeSpacing(24.dp),
                    ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.width(AppSpacing.sm))
            IconButton(onClick = onSave) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
    }
}

/**
 * Suspends until the calling job is cancelled, which LifecycleResumeEffect does on pause or
 * dispose.
 */
private suspend fun markReadOnNewIncoming(viewModel: PrivateChatViewModel) {
    viewModel.newestIncomingId.collect(MarkReadCollector(viewModel))
}

/**
 * The emitted id is ignored. Every emission marks the whole current chat read.
 */
private class MarkReadCollector(private val viewModel: PrivateChatViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) { viewModel.markCurrentChatRead() }
}
