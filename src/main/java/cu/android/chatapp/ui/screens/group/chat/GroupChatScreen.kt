/*
 * Renders a group conversation in Jetpack Compose and routes user input back to GroupChatViewModel
 * or to the caller. GroupChatScreen collects the view model's flows and shows a bare top-bar
 * Scaffold until the chat name is non-blank; after that it hands values and callbacks to
 * GroupChatContent. That function owns the screen-local state: selected row ids, rows awaiting
 * delete confirmation, the row whose context menu is open, the attachment-menu flag and the
 * measured bar heights. It passes the same MutableState objects to GroupChatTopBar, GroupChatBody
 * and the bottom bar, so a change made in one is seen by the others on the next recomposition.
 * Actions travel upward as ChatAction or ConversationAction values, and a join request that needs
 * an approver opens a picker dialog over the content.
 */
package cu.android.chatapp.ui.screens.group.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.data.transfer.execute.DownloadStatus
import cu.android.chatapp.domain.media.PlaybackState
import cu.android.chatapp.domain.media.VoiceRecorderState
import cu.android.chatapp.domain.model.ConversationComposerState
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollVote
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.model.ReminderParticipant
import cu.android.chatapp.ui.components.DeleteMessageDialog
import cu.android.chatapp.ui.components.InputBarRowMinHeight
import cu.android.chatapp.ui.components.InputBarVerticalPadding
import cu.android.chatapp.ui.components.TransferAction
import cu.android.chatapp.ui.components.permissions.rememberSmartPermissionFlow
import cu.android.chatapp.ui.conversation.AttachmentRow
import cu.android.chatapp.ui.conversation.ConversationAction
import cu.android.chatapp.ui.conversation.ConversationHeaderState
import cu.android.chatapp.ui.conversation.ConversationRow
import cu.android.chatapp.ui.conversation.InChatSearchCommand
import cu.android.chatapp.ui.conversation.InChatSearchUiState
import cu.android.chatapp.ui.conversation.MessageRow
import cu.android.chatapp.ui.conversation.PollRow
import cu.android.chatapp.ui.conversation.ReminderRow
import cu.android.chatapp.ui.conversation.VoiceDraftUi
import cu.android.chatapp.ui.conversation.rememberMessageContextActions
import cu.android.chatapp.ui.conversation.rememberReplyJumpHandler
import cu.android.chatapp.ui.models.ChatAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import cu.android.chatapp.ui.components.AttachmentMenu
import cu.android.chatapp.ui.components.MessageInputBar
import cu.android.chatapp.ui.components.permissions.SmartPermissionFlow
import cu.android.chatapp.ui.conversation.ReplyJumpHandler
import cu.android.chatapp.ui.theme.bottomBarGradient
import android.Manifest
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import cu.android.chatapp.ui.components.dialogs.AppAlertDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.State
import cu.android.chatapp.domain.model.User
import cu.android.chatapp.ui.components.bar.ConversationTopBar
import cu.android.chatapp.ui.models.ChatType
import cu.android.chatapp.ui.theme.ChatAppTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.SnackbarHost
import cu.android.chatapp.ui.components.bar.InChatSearchHeader
import cu.android.chatapp.ui.conversation.ConversationPolicy
import cu.android.chatapp.ui.conversation.ConversationTimeline
import cu.android.chatapp.ui.conversation.MessageContextActions
import cu.android.chatapp.ui.conversation.canDeleteMessage
import cu.android.chatapp.ui.conversation.canForwardMessage
import cu.android.chatapp.ui.conversation.headerSubtitle

/**
 * Takes every input as a plain value, a StateFlow or a callback, and adds only UI state held with
 * remember, which resets when this composable leaves composition. The Scaffold hosts the top bar
 * and the body, and the delete dialog is composed after the Scaffold so it is drawn over both.
 */
@Composable
private fun GroupChatContent(
    groupId: String,
    roomInfo: ConversationHeaderState,
    currentUserId: Int = 0,
    myGroupInfo: GroupChatViewModel.GroupRoomInfo,
    adminCount: Int?,
    groupLastActive: Boolean,
    joinRequestState: GroupChatViewModel.JoinRequestState,
    feedFlow: StateFlow<List<ConversationRow>>,
    pollsFlow: StateFlow<Map<String, Poll>>,
    reminderActiveFlow: StateFlow<Map<String, Reminder>>,
    reminderRosterFlow: StateFlow<Map<String, List<ReminderParticipant>>>,
    pollResultsFlow: StateFlow<Map<String, List<PollVote>>>,
    highlightMessageId: String?,
    playbackFlow: StateFlow<PlaybackState>,
    downloadsFlow: StateFlow<Map<String, DownloadStatus>>,
    vm: (Long) -> Unit,
    onBlobExpired: () -> Unit,
    draftFlow: StateFlow<String>,
    voiceDraftFlow: StateFlow<VoiceDraftUi?>,
    onPlayVoiceDraft: () -> Unit,
    onDeleteVoiceDraft: () -> Unit,
    recordingFlow: StateFlow<Boolean>,
    onStartTap: () -> Unit,
    recorderStateFlow: StateFlow<VoiceRecorderState>,
    recNoteLevelFlow: StateFlow<Long>,
    recNoteDotsFlow: StateFlow<Int>,
    recNoteBarsFlow: StateFlow<Int>,
    onStopTap: () -> Unit,
    onCancelTap: () -> Unit,
    onTogglePause: () -> Unit,
    onInfoToggle: () -> Unit,
    onAttachInfo: (String) -> Unit,
    onVote: (PollRow, String) -> Unit,
    onPollNoteClick: (ReminderRow, Participation) -> Unit,
    onAcceptClick: ((AttachmentRow) -> Unit)? = null,
    onNavigateToFile: ((AttachmentRow, TransferAction) -> Unit)? = null,
    onNavigateToAudio: (AttachmentRow) -> Unit = {},
    pickMultipleMedia: (Uri) -> Unit,
    uploadProgressFlow: StateFlow<Map<String, Float>>,
    snackbarHostState: SnackbarHostState,
    onTimelineAction: (ChatAction) -> Unit,
    listState: LazyListState,
    uiState: InChatSearchUiState,
    mediaIndices: List<Int>,
    currentMediaIndex: Int?,
    onSearchCommand: (InChatSearchCommand) -> Unit,
    onExitSearch: () -> Unit,
    onComposerAction: (ConversationAction) -> Unit,
    composerStateFlow: StateFlow<ConversationComposerState>,
    copiedMessages: Flow<String>,
    initialMessageId: String?,
) {
    // feed and playback stay as State objects and are passed down unread, so only the composables
    // that read their value recompose when the timeline or playback changes; the other flows are
    // unwrapped to plain values here.
    val feed = feedFlow.collectAsStateWithLifecycle()
    val playback = playbackFlow.collectAsStateWithLifecycle()
    // recorderState is the recorder snapshot that the bottom bar compares against RECORDING, both
    // to show the recording UI and to decide whether a voice tap stops or starts a recording.
    val recorderState = recorderStateFlow.collectAsStateWithLifecycle().value
    // isRecording holds the collected recordingFlow value, which the screen wires to
    // viewModel.isDraftPlaying; it reaches the bottom bar as isVoicePreviewPlaying, while the
    // bar's recording flag comes from recorderState.
    val isRecording = recordingFlow.collectAsStateWithLifecycle().value

    // Both maps are keyed by attachment row id and are handed unchanged to the timeline as
    // downloadStates and downloadProgress.
    val downloads = downloadsFlow.collectAsStateWithLifecycle().value
    val uploadProgress = uploadProgressFlow.collectAsStateWithLifecycle().value
    // The permission helper created here is passed down to handleChatAction, which uses it to ask
    // for RECORD_AUDIO before a voice note starts.
    val permissionFlow = rememberSmartPermissionFlow()
    recNoteLevelFlow.collectAsStateWithLifecycle().value

    // Open flag for the attachment menu; handleChatAction toggles it on AttachClick, each menu
    // entry resets it to false, and AnimatedVisibility in the bottom bar reads it.
    val showAttachMenu = remember { mutableStateOf(false) }
    // Ids of selected timeline rows; the handlers below add message ids and attachment ids to this
    // set, and a non-empty set switches the screen into selection mode.
    val selectedPollIds = remember { mutableStateOf(emptySet<String>()) }
    // Messages waiting for the delete confirmation dialog
    val pendingDeleteRows = remember { mutableStateOf(emptyList<MessageRow>()) }
    // Derived on every recomposition, not stored, so any path that empties the set (back press,
    // confirmed delete, forward, clear-selection) ends selection mode with no extra bookkeeping.
    val isSelectionMode = selectedPollIds.value.isNotEmpty()
    // isAdmin gates long-press selection of incoming messages and is passed to the top bar, where
    // canDeleteMessage uses it to decide which selected messages may be deleted.
    val isAdmin = myGroupInfo.isAdmin

    // While any row is selected, a back press empties the selection instead of leaving the screen.
    BackHandler(
        enabled = isSelectionMode,
        onBack = { selectedPollIds.value = emptySet() },
    )

    // While in-chat search is active, a back press sends InChatSearchCommand.Close instead of
    // leaving the screen.
    BackHandler(
        enabled = uiState.active,
        onBack = { onSearchCommand(InChatSearchCommand.Close) }
    )

    // Both launchers return a single Uri, or null when the user backs out; null is dropped, and a
    // picked Uri goes to pickMultipleMedia, which the screen wires to viewModel.onMediaPicked.
    val mediaPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri -> uri?.let(pickMultipleMedia) },
    )

    // OpenDocument takes its MIME filter at launch time, which openFilePicker supplies.
    val documentPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { uri -> uri?.let(pickMultipleMedia) },
    )

    // Message row whose context menu is open
    val contextMenuHaptic = LocalHapticFeedback.current
    // A null value means no menu is open. Each action callback below resets it to null before
    // dispatching, so choosing any entry also closes the menu; the top bar resets it through
    // onDismissActions.
    val messageRowContextMenu = remember { mutableStateOf<MessageRow?>(null) }
    val messageRowContextMenuValue = messageRowContextMenu.value
    // The six callbacks are positional and each receives the message the action list passes back.
    // Reply, edit and copy go to onComposerAction, forward goes to onTimelineAction with a
    // one-element id list, select starts selection mode with that message alone, and delete stages
    // the message for the confirmation dialog.
    val messageContextActions = rememberMessageContextActions(
        messageRowContextMenuValue,
        isAdmin,
        { message ->
            messageRowContextMenu.value = null
            onComposerAction(ConversationAction.Reply(message))
        },
        { message ->
            messageRowContextMenu.value = null
            onComposerAction(ConversationAction.EditMessage(message.id))
        },
        { message ->
            messageRowContextMenu.value = null
            onComposerAction(ConversationAction.Copy(message))
        },
        { message ->
            messageRowContextMenu.value = null
            // Replaces the set instead of adding to it, so choosing select from the menu always
            // starts a selection that holds just this message.
            selectedPollIds.value = setOf(message.id)
        },
        { message ->
            messageRowContextMenu.value = null
            onTimelineAction(ChatAction.Forward(listOf(message.id)))
        },
        { message ->
            messageRowContextMenu.value = null
            // Nothing is deleted yet; a non-empty pendingDeleteRows makes the confirmation dialog
            // at the end of this function appear.
            pendingDeleteRows.value = listOf(message)
        },
    )

    // Opening a menu only stores the row; rememberMessageContextActions receives the new value on
    // the next recomposition.
    val openContextMenu: (MessageRow) -> Unit = { row -> messageRowContextMenu.value = row }

    // Resolved during composition because stringResource is a composable call and cannot run
    // inside the suspend lambda below.
    val unavailableMessage = stringResource(R.string.message_not_available)
    // Remembered with the host and the text as keys, so a new lambda is built only when either
    // changes; it shows the message_not_available text as a snackbar and is given to the
    // reply-jump handler.
    val jumpToReference: suspend () -> Unit = remember(snackbarHostState, unavailableMessage) {
        { snackbarHostState.showSnackbar(unavailableMessage) }
    }

    // The handler receives the current rows, the list state, onBlobExpired (wired to
    // viewModel.loadMore) and the snackbar lambda, and initialMessageId is its initial reference;
    // its jump and landedKey are used by both the composer and the timeline.
    val replyJumper = rememberReplyJumpHandler(
        feed.value,
        listState,
        onBlobExpired,
        jumpToReference,
        initialReference = initialMessageId,
    )

    val context = LocalContext.current
    // rememberUpdatedState lets the long-running collector below read the current label without
    // restarting the effect when the string resource changes, for example after a locale switch.
    val copiedLabelState = rememberUpdatedState(stringResource(R.string.toast_copied))

    // Keyed on the flow instance, so collection restarts only when a different flow is passed.
    // Each copied text goes on the clipboard with the label as its ClipData label, then a snackbar
    // confirms it. showSnackbar suspends until the snackbar is dismissed, so the next copy is
    // handled only after that. If getSystemService returns null the clipboard write is skipped but
    // the snackbar still shows.
    LaunchedEffect(copiedMessages) {
        copiedMessages.collect { text ->
            context.getSystemService(ClipboardManager::class.java)
                ?.setPrimaryClip(ClipData.newPlainText(copiedLabelState.value, text))
            snackbarHostState.showSnackbar(copiedLabelState.value)
        }
    }

    // Keyed on the selection set, the mode flag and isAdmin so the lambda never captures stale
    // values. Haptic feedback fires only when not already selecting. A row is added only when the
    // user is an admin or sent it: a non-admin long-pressing an incoming message leaves the set
    // unchanged, while an admin long-pressing m2 with {m1} selected gets {m1, m2}.
    val onMessageLongPress = remember(selectedPollIds.value, isSelectionMode, isAdmin) {
        { row: MessageRow ->
            if (!isSelectionMode) {
                contextMenuHaptic.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            if (isAdmin || row.isOutgoing) {
                selectedPollIds.value = selectedPollIds.value + row.id
            }
        }
    }

    // In selection mode a tap toggles the attachment id with a light haptic: with {a, b} selected,
    // tapping b gives {a} and tapping c gives {a, b, c}. Outside selection mode the tap goes to
    // onNavigateToAudio, which the screen wires to viewModel.onAttachmentClicked.
    val onAttachmentClick = remember(onNavigateToAudio, selectedPollIds.value, isSelectionMode) {
        { row: AttachmentRow ->
            if (isSelectionMode) {
                contextMenuHaptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                val ids = selectedPollIds.value
                selectedPollIds.value = if (row.id in ids) ids - row.id else ids + row.id
            } else {
                onNavigateToAudio(row)
            }
        }
    }

    // Unlike the message long press, this adds the attachment id with no admin or outgoing check
    // and always gives haptic feedback; adding an id that is already selected leaves the set as it
    // was.
    val onAttachmentLongPress = remember(selectedPollIds.value) {
        { row: AttachmentRow ->
            contextMenuHaptic.performHapticFeedback(HapticFeedbackType.LongPress)
            selectedPollIds.value = selectedPollIds.value + row.id
        }
    }

    // Passed down so the bottom bar can convert its measured pixel height to dp.
    val density = LocalDensity.current

    // Smallest bottom space reserved for non-members, both before the join area has been measured
    // and when it measures shorter.
    val innerScaffoldVerticalMargin = 64.dp

    // Starts at InputBarRowMinHeight and is overwritten by MessageInputBar's onHeightChanged
    // through setInputHeight; only the member branch of bottomBarHeight reads it.
    val inputBarHeight = remember { mutableStateOf(InputBarRowMinHeight) }
    // Starts at 0.dp and is overwritten by onSizeChanged on the bottom bar Box; only the
    // non-member branch of bottomBarHeight reads it.
    val barHeight = remember { mutableStateOf((0).dp) }

    // Navigation-bar inset in dp. It is added only for members, because the measured non-member
    // height already includes it: navigationBarsPadding comes after onSizeChanged on the measured
    // Box.
    val platformNavBar = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Bottom space: the input bar for members, otherwise the measured bar with a minimum height
    val bottomBarHeight = if (myGroupInfo.isMember) {
        (InputBarVerticalPadding + inputBarHeight.value) + platformNavBar
    } else {
        // A non-member bar measured at 48.dp gives 64.dp here, and one measured at 90.dp gives
        // 90.dp; before the first measurement barHeight is 0.dp, so 64.dp is used.
        maxOf(barHeight.value, innerScaffoldVerticalMargin)
    }

    // Zero insets stop the Scaffold from padding for system bars. The bottom nav-bar space is
    // already part of bottomBarHeight for members.
    val topBarWindowInsets = WindowInsets(0.dp)
    val scaffoldContentColor = MaterialTheme.colorScheme.surface

    // The top bar and the body receive the same selection, pending-delete and context-row states.
    // Selecting rows in the timeline therefore updates the top bar's count, and the top bar's
    // delete and forward actions work on that same set.
    Scaffold(
        topBar = {
            GroupChatTopBar(
                uiState,
                onSearchCommand,
                roomInfo,
                groupId,
                onTimelineAction,
                feed,
                isAdmin,
                messageContextActions,
                currentUserId,
                selectedPollIds,
                pendingDeleteRows,
                messageRowContextMenu,
            )
        },
        containerColor = scaffoldContentColor,
        contentWindowInsets = topBarWindowInsets,
    ) { paddingValues ->
        GroupChatBody(
            currentMediaIndex,
            listState,
            onExitSearch,
            mediaIndices,
            uiState,
            replyJumper,
            myGroupInfo,
            pollsFlow,
            reminderActiveFlow,
            reminderRosterFlow,
            pollResultsFlow,
            bottomBarHeight,
            isSelectionMode,
            onComposerAction,
            highlightMessageId,
            downloads,
            uploadProgress,
            vm,
            onBlobExpired,
            onMessageLongPress,
            openContextMenu,
            onVote,
            onPollNoteClick,
            onTimelineAction,
            onAttachmentClick,
            onAcceptClick,
            onNavigateToFile,
            onAttachmentLongPress,
            snackbarHostState,
            feed,
            playback,
            selectedPollIds,
            density,
            barHeight,
            joinRequestState,
            recorderState,
            composerStateFlow,
            groupId,
            draftFlow,
            voiceDraftFlow,
            onPlayVoiceDraft,
            onDeleteVoiceDraft,
            recNoteLevelFlow,
            recNoteDotsFlow,
            recNoteBarsFlow,
            onTogglePause,
            onCancelTap,
            isRecording,
            onStartTap,
            showAttachMenu,
            mediaPickerLauncher,
            documentPickerLauncher,
            permissionFlow,
            onStopTap,
            inputBarHeight,
            adminCount,
            onInfoToggle,
            groupLastActive,
            paddingValues,
        )
    }

    // The dialog is composed only while rows are staged; emptying the list removes it from
    // composition.
    if (pendingDeleteRows.value.isNotEmpty()) {
        val rows = pendingDeleteRows.value
        // Own messages only use the self wording, anything else the admin wording
        val dialogText = stringResource(
            if (rows.all { it.isOutgoing }) R.string.delete_message_group_self
            else R.string.delete_message_group_admin
        )
        DeleteMessageDialog(
            dialogText,
            {
                // Confirm deletes each staged id through onAttachInfo, which the screen wires to
                // one ConversationAction.DeleteMessage per id. It then clears the staged rows and
                // the selection, which ends selection mode. The cancel callback in the next
                // argument clears only the staged rows and keeps the selection.
                pendingDeleteRows.value.forEach { onAttachInfo(it.id) }
                pendingDeleteRows.value = emptyList()
                selectedPollIds.value = emptySet()
            },
            { pendingDeleteRows.value = emptyList() },
        )
    }
}

// Bottom bar of the group chat: the message composer for members,
// otherwise the join-request area.
@Composable
private fun AnimatedVisibilityScope.groupChatContentBottomBar(
    density: Density,
    barHeight: MutableState<Dp>,
    room: GroupChatViewModel.GroupRoomInfo,
    myJoinRequestState: GroupChatViewModel.JoinRequestState,
    actionDispatch: (ChatAction) -> Unit,
    voiceRecorderState: VoiceRecorderState,
    composerState: StateFlow<ConversationComposerState>,
    replyJumpHandler: ReplyJumpHandler,
    groupId: String,
    draftText: StateFlow<String>,
    voiceDraft: StateFlow<VoiceDraftUi?>,
    sendVoicePreview: () -> Unit,
    discardVoicePreview: () -> Unit,
    isVoicePreviewPlaying: Boolean,
    toggleVoicePreview: () -> Unit,
    voiceRecordDuration: StateFlow<Long>,
    voiceRecordLevel: StateFlow<Int>,
    voiceRecordTick: StateFlow<Int>,
    cancelRecordHold: () -> Unit,
    endRecordHold: () -> Unit,
    onComposerAction: (ConversationAction) -> Unit,
    showAttachmentMenu: MutableState<Boolean>,
    galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    filePickerLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    microphonePermission: SmartPermissionFlow,
    startVoiceRecording: () -> Unit,
    inputBarHeight: MutableState<Dp>,
    joinRequestError: Int?,
    onSendJoinRequest: () -> Unit,
    joinRequestInProgress: Boolean,
) {
                // onSizeChanged sits before navigationBarsPadding, so the height it reports
                // includes the navigation-bar padding. That height converted to dp becomes
                // barHeight: for example, 168 px at density 2.0 gives 84.dp. GroupChatContent
                // reads it only for non-members.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .bottomBarGradient()
                        .onSizeChanged { size ->
                            barHeight.value = with(density) { size.height.toDp() }
                        }
                        .navigationBarsPadding(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Membership chooses the branch: members get the attachment menu above the
                    // composer, everyone else gets the join-request column.
                    if (room.isMember) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .windowInsetsPadding(WindowInsets.navigationBars),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The menu slides in from an offset equal to its own full height while
                            // fading in, and leaves the same way, inside the Column above the
                            // composer.
                            AnimatedVisibility(
                                visible = showAttachmentMenu.value,
                                enter = slideInVertically(
                                    initialOffsetY = { it }
                                ) + fadeIn(),
                                exit = slideOutVertically(
                                    targetOffsetY = { it }
                                ) + fadeOut()
                            ) {
                                // Every entry closes the menu before acting. The picker entries
                                // launch system pickers whose results come back through the
                                // launchers' onResult. The reminder and poll entries dispatch
                                // through actionDispatch, with groupId as their string argument.
                                AttachmentMenu(
                                    onGalleryClick = { openPhotoPicker(galleryLauncher, showAttachmentMenu) },
                                    onDocumentClick = { openFilePicker(filePickerLauncher, showAttachmentMenu) },
                                    onReminderClick = { createReminder(actionDispatch, groupId, showAttachmentMenu) },
                                    onPollClick = { createPoll(actionDispatch, groupId, showAttachmentMenu) },
                                )
                            }
                            // This snapshot drives the bar's recording UI.
                            val isRecording = voiceRecorderState == VoiceRecorderState.RECORDING
                            // composerState is collected with the lifecycle, so updates stop while
                            // the screen is below STARTED.
                            MessageInputBar(
                                text = "",
                                onAction = { action ->
                                    handleChatAction(
                                        actionDispatch,
                                        voiceRecorderState,
                                        endRecordHold,
                                        microphonePermission,
                                        showAttachmentMenu,
                                        startVoiceRecording,
                                        action,
                                    )
                                },
                                draftFlow = draftText,
                                onDraftChange = { updateDraft(actionDispatch, it) },
                                voiceDraft = voiceDraft,
                                onSendVoiceDraft = sendVoicePreview,
                                onDiscardVoiceDraft = discardVoicePreview,
                                onHeightChanged = { setInputHeight(inputBarHeight, it) },
                                isRecording = isRecording,
                                recordingElapsedSec = voiceRecordDuration,
                                recordingAmplitude = voiceRecordLevel,
                                recordingPeakAmplitude = voiceRecordTick,
                                onCancelRecording = cancelRecordHold,
                                onSendRecording = endRecordHold,
                                isVoiceDraftPlaying = isVoicePreviewPlaying,
                                onToggleVoiceDraftPlayback = toggleVoicePreview,
                                composerState = composerState.collectAsStateWithLifecycle().value,
                                onCancelComposer = { cancelComposer(onComposerAction) },
                                onJumpToComposerMessage = replyJumpHandler.jump,
                            )
                        }
                    } else {
                        // The measured height of this column, padding included, is what
                        // bottomBarHeight reserves for non-members.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
                                .padding(horizontal = 4.dp, vertical = 6.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Only Pending and Sending are checked; any other JoinRequestState
                            // leaves both flags false and shows the plain join button.
                            val pendingRequest = myJoinRequestState is GroupChatViewModel.JoinRequestState.Pending
                            val isSending = myJoinRequestState is GroupChatViewModel.JoinRequestState.Sending
                            // joinRequestError is a string resource id that the screen takes from
                            // the view model's joinError flow; null shows no error line.
                            if (joinRequestError != null) {
                                val errorText = stringResource(joinRequestError)
                                Text(
                                    text = errorText,
                                    color = MaterialTheme.colorScheme.error,
                                    modifier = Modifier.padding(bottom = 4.dp),
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                            if (pendingRequest) {
                                Text(
                                    text = stringResource(R.string.join_request_already_pending),
                                    modifier = Modifier.padding(bottom = 4.dp),
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                            // Disabled while a request is in flight (joinRequestInProgress, fed
                            // from isJoining) or already pending, so this button cannot send a
                            // second request during either state. Taps reach viewModel.joinGroup
                            // through onSendJoinRequest.
                            Button(
                                onClick = { onSendJoinRequest() },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !joinRequestInProgress && !pendingRequest
                            ) {
                                // Traced cases: in progress shows a spinner with the join label;
                                // Sending also shows a spinner; Pending shows the sent label, with
                                // a spinner only if a request is also in progress.
                                joinLabel(joinRequestInProgress, isSending, pendingRequest)
                            }
                        }
                    }
                }
}

/**
 * Closes the menu, then opens the system photo picker with a default PickVisualMediaRequest; the
 * chosen Uri arrives through mediaPickerLauncher's onResult.
 */
private fun openPhotoPicker(
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    menuOpen: MutableState<Boolean>,
) {
    setMenuOpen(menuOpen, false)
    launcher.launch(
        PickVisualMediaRequest(),
    )
}

private fun openFilePicker(
    launcher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    menuOpen: MutableState<Boolean>,
) {
    setMenuOpen(menuOpen, false)
    launcher.launch(arrayOf("*/*"))
}

/**
 * Closes the menu, then dispatches CreateReminder with the string it receives; the bottom bar
 * passes groupId here.
 */
private fun createReminder(
    onAction: (ChatAction) -> Unit,
    reminderText: String,
    menuOpen: MutableState<Boolean>,
) {
    setMenuOpen(menuOpen, false)
    onAction(ChatAction.CreateReminder(reminderText))
}

/**
 * Same order as createReminder: the menu closes first, then CreatePoll carries the string it
 * receives, which the bottom bar passes as groupId.
 */
private fun createPoll(
    onAction: (ChatAction) -> Unit,
    pollQuestion: String,
    menuOpen: MutableState<Boolean>,
) {
    setMenuOpen(menuOpen, false)
    onAction(ChatAction.CreatePoll(pollQuestion))
}

/**
 * Handles the two composer actions that need screen state and forwards every other action
 * unchanged to onAction. AttachClick flips the menu flag. VoiceMessageClick stops a running
 * recording, or else asks for RECORD_AUDIO and starts a recording only from the onAllGranted
 * callback.
 */
private fun handleChatAction(
    onAction: (ChatAction) -> Unit,
    voiceRecorderState: VoiceRecorderState,
    onStopVoiceRecording: () -> Unit,
    permissionFlow: SmartPermissionFlow,
    menuOpen: MutableState<Boolean>,
    startVoiceRecording: () -> Unit,
    action: ChatAction,
) {
    when (action) {
        is ChatAction.AttachClick -> setMenuOpen(menuOpen, !isMenuOpen(menuOpen))
        is ChatAction.VoiceMessageClick -> {
            // Compares against the recorder snapshot captured at the last recomposition, not a
            // freshly read value.
            if (voiceRecorderState == VoiceRecorderState.RECORDING) {
                onStopVoiceRecording()
            } else {
                permissionFlow.request(
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    onAllGranted = { runCallback(startVoiceRecording) },
                )
            }
        }

        is ChatAction.SendMessage -> onAction(action)
        else -> onAction(action)
    }
}

private fun runCallback(callback: () -> Unit) = callback()

/**
 * Draft edits become ChatAction.UpdateDraft; the screen's action router turns them into
 * ConversationAction.DraftUpdated for the view model.
 */
private fun updateDraft(
    onAction: (ChatAction) -> Unit,
    value: String,
) {
    onAction(ChatAction.UpdateDraft(value))
}

/**
 * Stores the composer height that MessageInputBar reports; the member branch of bottomBarHeight in
 * GroupChatContent reads it.
 */
private fun setInputHeight(
    inputHeight: MutableState<androidx.compose.ui.unit.Dp>,
    height: Dp,
) {
    inputHeight.value = height
}

/**
 * Used as MessageInputBar's onCancelComposer and sends ConversationAction.CancelComposer to the
 * view model.
 */
private fun cancelComposer(onComposerAction: (ConversationAction) -> Unit) {
    onComposerAction(ConversationAction.CancelComposer)
}

/**
 * Content of the join button, laid out in the Button's RowScope. An 18.dp spinner and an 8.dp gap
 * appear when isLoading or joinRequested is true. The label reads as sent when requestSent is
 * true, and as the join label otherwise. The caller passes its in-progress, Sending and Pending
 * flags in that order.
 */
@Composable
private fun RowScope.joinLabel(
    isLoading: Boolean,
    joinRequested: Boolean,
    requestSent: Boolean,
) {
    if (isLoading || joinRequested) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp,
        )
        Spacer(modifier = Modifier.size(8.dp))
    }
    Text(
        text =
            if (requestSent) {
                stringResource(R.string.join_request_state_sent)
            } else {
                stringResource(R.string.join_group)
            },
    )
}

private fun deleteSelectedMessages(
    messages: MutableState<List<MessageRow>>,
    onDeleteMessage: (String) -> Unit,
    selectedIds: MutableState<Set<String>>,
) {
    messages.value.forEach { message -> onDeleteMessage(message.id) }
    setSelectedIds(selectedIds, emptySet())
    messages.value = emptyList()
}

private fun clearMessages(messages: MutableState<List<MessageRow>>) {
    messages.value = emptyList()
}

/**
 * These accessors only read or write the given MutableState and add no other logic; writing
 * through them triggers the same recomposition as writing value directly.
 */
private fun isMenuOpen(state: MutableState<Boolean>) = state.value

private fun setMenuOpen(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun selectedIds(state: MutableState<Set<String>>) = state.value

private fun setSelectedIds(
    state: MutableState<Set<String>>,
    ids: Set<String>,
) {
    state.value = ids
}

/**
 * Entry point for a group room. It binds the view model to roomJid and keeps unread marking
 * running while the screen is resumed. It turns quota and attachment errors into snackbars and
 * wires the flows and callbacks of GroupChatViewModel into GroupChatContent. The transfer count
 * comes from a second Hilt view model, TransferChipViewModel.
 */
@Composable
fun GroupChatScreen(
    roomJid: String,
    onChatAction: (ChatAction) -> Unit = {},
    viewModel: GroupChatViewModel = hiltViewModel(),
    initialMessageId: String? = null,
) {
    // This per-room transfer count feeds GroupChatContent's currentUserId parameter and reaches
    // the top bar as transferCount.
    val groupUnreadTransfers =
        hiltViewModel<cu.android.chatapp.ui.components.TransferChipViewModel>()
            .countFor(roomJid)
            .collectAsStateWithLifecycle()

    val header = viewModel.header.collectAsStateWithLifecycle()
    val roomInfo = viewModel.roomInfo.collectAsStateWithLifecycle()
    val joinError = viewModel.joinError.collectAsStateWithLifecycle()
    val isJoining = viewModel.isJoining.collectAsStateWithLifecycle()
    val joinRequestState = viewModel.joinRequestState.collectAsStateWithLifecycle()
    val searchUi = viewModel.searchUi.collectAsStateWithLifecycle()
    val searchMatches = viewModel.searchMatches.collectAsStateWithLifecycle()
    val searchScrollRequest = viewModel.searchScrollRequest.collectAsStateWithLifecycle()
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    var pendingGroupSeekTargetId by remember { mutableStateOf<Int?>(null) }
    // Method references remembered per view model, so the same function objects are passed on
    // every recomposition.
    val onGroupSearchCommand = remember(viewModel) { viewModel::onSearchCommand }
    val onConsumeSearchScroll = remember(viewModel) { viewModel::consumeSearchScrollRequest }

    // Restarts whenever roomJid changes, so showing a different room points the same view model
    // instance at the new chat.
    androidx.compose.runtime.LaunchedEffect(roomJid) {
        viewModel.setChatId(roomJid)
    }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // Texts that arrive while the screen is resumed are marked read, as in the private chat.
    androidx.lifecycle.compose.LifecycleResumeEffect(Unit) {
        // Each emission of newestIncomingId calls markCurrentChatRead; the job is cancelled on
        // pause or disposal, so no marking happens while the screen is not resumed.
        val job = scope.launch { viewModel.newestIncomingId.collect { viewModel.markCurrentChatRead() } }
        onPauseOrDispose { job.cancel() }
    }
    // Remembered per onChatAction, so the same wrapper lambda is reused while the caller's
    // callback is unchanged.
    val handleAction: (ChatAction) -> Unit = remember(onChatAction) {
        { action -> onChatAction(action) }
    }
    // Forward attachment-open requests to the action handler.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        // Keyed on Unit, so it starts once and collects for as long as the screen stays in
        // composition.
        viewModel.openAttachment.collect { action -> handleAction(ChatAction.OpenAttachment(action)) }
    }
    val snackbarHostState = androidx.compose.runtime.remember {
        androidx.compose.material3.SnackbarHostState()
    }
    val quotaRejection by viewModel.quotaRejection.collectAsStateWithLifecycle()
    // A quota rejection takes priority over attachmentError. The detailed text needs both byte
    // counts and a positive limit: a 30 MB file against a 25 MB limit formats both through
    // TransferFormats.formatBytes, while a missing size or a limit of 0 falls back to the generic
    // too-large text. With no rejection, attachmentError supplies an optional string resource id.
    val quotaMessage = when {
        quotaRejection != null -> {
            val rejectionDetails = quotaRejection
            // The !! cannot fail because this branch runs only when quotaRejection is non-null;
            // the local copy is needed because a delegated property cannot be smart-cast.
            val fileSize = rejectionDetails!!.fileSizeBytes
            val serverLimit = rejectionDetails.serverLimitBytes
            if (fileSize != null && serverLimit != null && serverLimit > 0L) {
                androidx.compose.ui.res.stringResource(
                    cu.android.chatapp.R.string.attachment_file_too_large_details,
                    cu.android.chatapp.data.transfer.schedule.TransferFormats.formatBytes(fileSize),
                    cu.android.chatapp.data.transfer.schedule.TransferFormats.formatBytes(serverLimit),
                )
            } else {
                androidx.compose.ui.res.stringResource(cu.android.chatapp.R.string.attachment_file_too_large)
            }
        }
        else -> {
            viewModel.attachmentError.collectAsStateWithLifecycle().value?.let {
                androidx.compose.ui.res.stringResource(it)
            }
        }
    }
    // Keyed on the text, so a new text restarts the effect and cancels a snackbar that is still
    // showing. showSnackbar suspends until dismissal, and dismissAttachmentError runs only after
    // it returns. A null message does nothing.
    androidx.compose.runtime.LaunchedEffect(quotaMessage) {
        quotaMessage?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.dismissAttachmentError()
        }
    }

    // Until the chat name has loaded, show only a Scaffold with the top bar and no insets.
    if (header.value.chatName.isBlank()) {
        androidx.compose.material3.Scaffold(
            topBar = {
                GroupChatTopBar(
                    roomJid = roomJid,
                    onChatAction = handleAction,
                    onSearchCommand = onGroupSearchCommand,
                )
            },
            containerColor = androidx.compose.material3.MaterialTheme.colorScheme.surface,
            contentWindowInsets = androidx.compose.foundation.layout.WindowInsets(0.dp),
        ) { }
        // Returning here skips GroupChatContent, the approver dialog and the flow collections
        // below for this recomposition; the collections above stay active, so the arrival of a
        // chat name recomposes into the full layout.
        return
    }

    // Several parameters carry view-model members under other names. adminCount carries joinError,
    // groupLastActive carries isJoining, highlightMessageId carries localUserJid and recordingFlow
    // carries isDraftPlaying. onStartTap toggles draft playback, onStopTap starts a voice note,
    // onCancelTap stops it and onTogglePause cancels it. GroupChatBody receives these by position
    // under names that match their sources.
    GroupChatContent(
        groupId = roomJid,
        roomInfo = header.value,
        currentUserId = groupUnreadTransfers.value,
        myGroupInfo = roomInfo.value,
        adminCount = joinError.value,
        groupLastActive = isJoining.value,
        joinRequestState = joinRequestState.value,
        feedFlow = viewModel.timeline,
        pollsFlow = viewModel.polls,
        reminderActiveFlow = viewModel.reminders,
        reminderRosterFlow = viewModel.participants,
        pollResultsFlow = viewModel.votes,
        highlightMessageId = viewModel.localUserJid,
        playbackFlow = viewModel.playbackState,
        downloadsFlow = viewModel.downloadStates,
        vm = { position -> viewModel.seekAudioTo(position) },
        onBlobExpired = { viewModel.loadMore() },
        draftFlow = viewModel.draftText,
        voiceDraftFlow = viewModel.voiceDraft,
        onPlayVoiceDraft = { viewModel.sendVoiceDraft() },
        onDeleteVoiceDraft = { viewModel.discardVoiceDraft() },
        recordingFlow = viewModel.isDraftPlaying,
        onStartTap = { viewModel.toggleDraftPlayPause() },
        recorderStateFlow = viewModel.voiceState,
        recNoteLevelFlow = viewModel.recordingElapsedMs,
        recNoteDotsFlow = viewModel.recordingAmplitude,
        recNoteBarsFlow = viewModel.recordingTick,
        onStopTap = { viewModel.startVoiceNote() },
        onCancelTap = { viewModel.stopVoiceNote() },
        onTogglePause = { viewModel.cancelVoiceNote() },
        onInfoToggle = { viewModel.joinGroup() },
        onAttachInfo = { messageId -> deleteMessage(viewModel, messageId) },
        onVote = { poll, optionId -> voteOnPoll(viewModel, poll, optionId) },
        onPollNoteClick = { reminder, participation -> respondToReminder(viewModel, reminder, participation) },
        onAcceptClick = { row -> viewModel.onAttachmentRetry(row) },
        onNavigateToFile = { row, action -> viewModel.onTransferButtonAction(row, action) },
        onNavigateToAudio = { row -> viewModel.onAttachmentClicked(row) },
        pickMultipleMedia = { context -> viewModel.onMediaPicked(context) },
        uploadProgressFlow = viewModel.downloadProgress,
        snackbarHostState = snackbarHostState,
        onTimelineAction = { action -> handleChatAction(viewModel, handleAction, action) },
        listState = listState,
        uiState = searchUi.value,
        mediaIndices = searchMatches.value,
        currentMediaIndex = searchScrollRequest.value,
        onSearchCommand = onGroupSearchCommand,
        onExitSearch = onConsumeSearchScroll,
        onComposerAction = { action -> viewModel.onAction(action) },
        composerStateFlow = viewModel.composerState,
        copiedMessages = viewModel.messageCopied,
        initialMessageId = initialMessageId,
    )

    // Approver picker shown while the join request needs an approver; drawn
    // over the chat content.
    val pickerState = joinRequestState.value
    // Reads the same collected state as GroupChatContent; the approver candidates and query are
    // collected only while this branch is composed.
    if (pickerState is GroupChatViewModel.JoinRequestState.NeedApprover) {
        val approvers = viewModel.approverCandidates.collectAsStateWithLifecycle()
        val query = viewModel.approverQuery.collectAsStateWithLifecycle()
        // confirmText is empty and confirmEnabled is false, so the dialog offers no confirm. Both
        // dismiss paths call dismissApproverPicker, and the dialog also disappears whenever
        // joinRequestState stops being NeedApprover.
        AppAlertDialog(
            onDismissRequest = { viewModel.dismissApproverPicker() },
            title = stringResource(R.string.join_request_pick_approver),
            confirmText = "",
            dismissText = stringResource(R.string.cancel),
            onDismiss = { viewModel.dismissApproverPicker() },
            confirmEnabled = false,
            bodyContent = {
                ApproverPicker(
                    model = viewModel,
                    approvers = approvers,
                    query = query,
                )
            },
        )
    }
}

// Composer actions are handled by the view model; everything else goes to the caller.
private fun handleChatAction(
    model: GroupChatViewModel,
    onAction: (ChatAction) -> Unit,
    action: ChatAction,
) {
    // Only send and draft updates are rewritten as ConversationAction, with their text copied
    // across unchanged; every other action reaches the caller as it is.
    when (action) {
        is ChatAction.SendMessage -> model.onAction(ConversationAction.SendMessage(action.text))
        is ChatAction.UpdateDraft -> model.onAction(ConversationAction.DraftUpdated(action.text))
        else -> onAction(action)
    }
}

/**
 * Sends one DeleteMessage action per id; the delete dialog calls this once for each staged row.
 */
private fun deleteMessage(model: GroupChatViewModel, messageId: String) {
    model.onAction(ConversationAction.DeleteMessage(messageId))
}

/**
 * Only the poll id and the chosen option id are passed on; no other field of PollRow is used.
 */
private fun voteOnPoll(model: GroupChatViewModel, poll: PollRow, optionId: String) {
    model.onAction(ConversationAction.VoteOnPoll(poll.id, optionId))
}

/**
 * Only the reminder id and the participation choice are passed on to the view model.
 */
private fun respondToReminder(
    model: GroupChatViewModel,
    reminder: ReminderRow,
    participation: Participation,
) {
    model.onAction(ConversationAction.RespondToReminder(reminder.id, participation))
}

/**
 * Top bar shown while the chat name is blank. It has an empty title, the loading text as its
 * subtitle and no online flag, with the same back, info, search and call actions as the full bar.
 */
@Composable
private fun GroupChatTopBar(
    roomJid: String,
    onChatAction: (ChatAction) -> Unit,
    onSearchCommand: (InChatSearchCommand) -> Unit,
) {
    val resultsBadgeLabel = stringResource(R.string.loading_chats)

    ConversationTopBar(
        title = "",
        subtitle = resultsBadgeLabel,
        type = ChatType.GROUP,
        isOnline = false,
        chatId = roomJid,
        onBack = { onChatAction(ChatAction.Back) },
        onChatInfoClick = { onChatAction(ChatAction.InfoClick) },
        onSearchClick = { onSearchCommand(InChatSearchCommand.Open) },
        onVideoCall = { onChatAction(ChatAction.VideoCall) },
        onVoiceCall = { onChatAction(ChatAction.AudioCall) },
    )
}

/**
 * Body of the join-request approver picker: a short prompt, a search field
 * and the list of matching members.
 */
@Composable
private fun ApproverPicker(
    model: GroupChatViewModel,
    approvers: State<List<User>>,
    query: State<String>,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.join_request_no_approvers),
            style = MaterialTheme.typography.bodySmall,
        )
        // Each keystroke goes to setApproverQuery, but the field shows the collected
        // approverQuery, so the typed text appears only once the view model has updated that flow.
        OutlinedTextField(
            value = query.value,
            onValueChange = { model.setApproverQuery(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            label = { Text("Search") },
            singleLine = true,
        )
        // An empty candidate list shows a hint instead of the list.
        if (approvers.value.isEmpty()) {
            Text(
                text = stringResource(R.string.join_request_pick_approver_empty),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            // Capped at 260.dp so a long member list scrolls inside the dialog. Items are keyed by
            // jid, and LazyColumn needs unique keys, so each jid can appear only once. Tapping a
            // row calls requestJoinTo with that jid.
            LazyColumn(modifier = Modifier.heightIn(max = 260.dp)) {
                items(approvers.value, key = { it.jid }) { user ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { model.requestJoinTo(user.jid) }
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A blank display name falls back to the fixed "Member" label.
                        Text(
                            text = user.displayName.ifBlank { "Member" },
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun GroupChatScreenPreview() {
    ChatAppTheme {
    }
}

/**
 * Top bar of the group chat: the in-chat search header while search is active, otherwise the
 * room header (name, member count, call and info actions) with the selection actions.
 */
@Composable
private fun GroupChatTopBar(
    searchUi: InChatSearchUiState,
    onSearchCommand: (InChatSearchCommand) -> Unit,
    header: ConversationHeaderState,
    roomJid: String,
    onAction: (ChatAction) -> Unit,
    rows: State<List<ConversationRow>>,
    isAdmin: Boolean,
    contextActions: MessageContextActions,
    transferCount: Int,
    selection: MutableState<Set<String>>,
    pendingDelete: MutableState<List<MessageRow>>,
    contextRow: MutableState<MessageRow?>,
) {
    // While search is active, the room header and the selection actions are replaced entirely;
    // each event from the search header becomes an InChatSearchCommand.
    if (searchUi.active) {
        InChatSearchHeader(
            query = searchUi.query,
            filter = searchUi.filter,
            total = searchUi.total,
            activeIndex = searchUi.activeIndex,
            onQueryChange = { onSearchCommand(InChatSearchCommand.ChangeQuery(it)) },
            onFilterChange = { onSearchCommand(InChatSearchCommand.ChangeFilter(it)) },
            onPrevious = { onSearchCommand(InChatSearchCommand.Previous) },
            onNext = { onSearchCommand(InChatSearchCommand.Next) },
            onClose = { onSearchCommand(InChatSearchCommand.Close) },
            modifier = Modifier.fillMaxWidth()
        )
        return
    }
    // subtitleRes is optional; when it is null, headerSubtitle gets a null text together with the
    // member count.
    val subtitleText = header.subtitleRes?.let { stringResource(it) }
    // Both selection actions start from the current rows. Delete keeps only MessageRows that are
    // selected and allowed by canDeleteMessage, so selected attachments never reach the dialog; if
    // none qualify, the selection stays as it is. Forward keeps selected rows allowed by
    // canForwardMessage in timeline order: selecting a2, then m1, forwards [m1, a2] when m1 comes
    // first. Forward clears the selection even when nothing was sent.
    ConversationTopBar(
        title = header.chatName,
        subtitle = headerSubtitle(header.subtitleCount, subtitleText),
        type = ChatType.GROUP,
        isOnline = header.isOnline,
        chatId = roomJid,
        avatarUrl = header.imageUrl,
        onBack = { onAction(ChatAction.Back) },
        onChatInfoClick = { onAction(ChatAction.InfoClick) },
        onSearchClick = { onSearchCommand(InChatSearchCommand.Open) },
        onVideoCall = { onAction(ChatAction.VideoCall) },
        onVoiceCall = { onAction(ChatAction.AudioCall) },
        selectedCount = selectedIds(selection).size,
        onClearSelection = { setSelectedIds(selection, emptySet()) },
        onDeleteSelected = {
            val deletable = rows.value.filterIsInstance<MessageRow>()
                .filter { row -> row.id in selectedIds(selection) && canDeleteMessage(row, isAdmin) }
            if (deletable.isNotEmpty()) pendingDelete.value = deletable
        },
        onForwardSelected = {
            val ids = rows.value.filter { row -> canForwardMessage(row) }.mapNotNull { row ->
                when (row) {
                    is MessageRow -> row.id.takeIf { it in selectedIds(selection) }
                    is AttachmentRow -> row.id.takeIf { it in selectedIds(selection) }
                    else -> null
                }
            }
            if (ids.isNotEmpty()) onAction(ChatAction.Forward(ids))
            setSelectedIds(selection, emptySet())
        },
        actions = contextActions,
        onDismissActions = { contextRow.value = null },
        transferCount = transferCount,
        onTransfersClick = { onAction(ChatAction.OpenTransfers) },
    )
}

/**
 * Timeline of the room with its bottom bar (composer for members, join area otherwise) and the
 * snackbar host.
 */
@Composable
private fun GroupChatBody(
    searchScrollRequest: Int?,
    listState: LazyListState,
    onConsumeSearchScroll: () -> Unit,
    searchMatches: List<Int>,
    searchUi: InChatSearchUiState,
    replyJumper: ReplyJumpHandler,
    room: GroupChatViewModel.GroupRoomInfo,
    polls: StateFlow<Map<String, Poll>>,
    reminders: StateFlow<Map<String, Reminder>>,
    reminderParticipants: StateFlow<Map<String, List<ReminderParticipant>>>,
    pollVotes: StateFlow<Map<String, List<PollVote>>>,
    bottomBarHeight: Dp,
    selectionMode: Boolean,
    onComposerAction: (ConversationAction) -> Unit,
    localUserJid: String?,
    downloads: Map<String, DownloadStatus>,
    downloadProgress: Map<String, Float>,
    onSeekPlayback: (Long) -> Unit,
    onLoadOlder: () -> Unit,
    onMessageLongPress: (MessageRow) -> Unit,
    onOpenContextMenu: (MessageRow) -> Unit,
    onVote: (PollRow, String) -> Unit,
    onRespondToReminder: (ReminderRow, Participation) -> Unit,
    onAction: (ChatAction) -> Unit,
    onAttachmentClick: (AttachmentRow) -> Unit,
    onAttachmentRetry: ((AttachmentRow) -> Unit)?,
    onTransferAction: ((AttachmentRow, TransferAction) -> Unit)?,
    onAttachmentLongPress: (AttachmentRow) -> Unit,
    snackbarHostState: SnackbarHostState,
    rows: State<List<ConversationRow>>,
    playback: State<PlaybackState>,
    selection: MutableState<Set<String>>,
    density: Density,
    barHeight: MutableState<Dp>,
    joinRequestState: GroupChatViewModel.JoinRequestState,
    recorderState: VoiceRecorderState,
    composerState: StateFlow<ConversationComposerState>,
    roomJid: String,
    draftText: StateFlow<String>,
    voiceDraft: StateFlow<VoiceDraftUi?>,
    onSendVoiceDraft: () -> Unit,
    onDiscardVoiceDraft: () -> Unit,
    recordingElapsedMs: StateFlow<Long>,
    recordingAmplitude: StateFlow<Int>,
    recordingTick: StateFlow<Int>,
    onCancelRecording: () -> Unit,
    onStopRecording: () -> Unit,
    isDraftPlaying: Boolean,
    onToggleDraftPlayback: () -> Unit,
    showAttachMenu: MutableState<Boolean>,
    mediaPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    docPicker: ManagedActivityResultLauncher<Array<String>, Uri?>,
    permissionFlow: SmartPermissionFlow,
    onStartRecording: () -> Unit,
    inputBarHeight: MutableState<Dp>,
    joinError: Int?,
    onJoinGroup: () -> Unit,
    isJoining: Boolean,
    padding: PaddingValues,
) {
    // imePadding lifts the timeline, the bottom bar and the snackbar above the keyboard; padding
    // applies the Scaffold's inner padding, whose window insets are zero.
    Box(Modifier.fillMaxSize().padding(padding).imePadding()) {
        // Runs once per distinct request index: it scrolls with animation, then calls
        // onConsumeSearchScroll, which the screen wires to viewModel.consumeSearchScrollRequest. A
        // null request does nothing.
        LaunchedEffect(searchScrollRequest) {
            if (searchScrollRequest != null) {
                listState.animateScrollToItem(searchScrollRequest)
                onConsumeSearchScroll()
            }
        }
        // searchMatches maps match ordinals to row indices. With [3, 10] and activeIndex 1, the
        // active row is index 10, and its stableKey is the highlighted key. An ordinal or row
        // index out of range gives -1 or null, and then no row is highlighted.
        val activeRowIndex = searchMatches.getOrNull(searchUi.activeIndex) ?: -1
        val activeMatchKey = rows.value.getOrNull(activeRowIndex)?.stableKey
        // Taps toggle a row only while selecting; a long press opens the context menu first.
        val onMessageClick: (MessageRow) -> Unit = { row ->
            if (selectionMode) {
                val ids = selectedIds(selection)
                setSelectedIds(selection, if (row.id in ids) ids - row.id else ids + row.id)
            }
        }
        // The timeline is drawn behind the bottom bar; its bottom content padding of 8.dp plus
        // bottomBarHeight lets the last row scroll clear of the bar. A long press adds the row to
        // the selection while selecting and opens the context menu otherwise. Swipe-to-reply is
        // switched off during selection by passing null.
        ConversationTimeline(
            rows = rows.value,
            policy = ConversationPolicy.GROUP,
            listState = listState,
            showSenderNames = true,
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp + bottomBarHeight),
            bottomOverlayHeight = bottomBarHeight,
            polls = polls.collectAsStateWithLifecycle().value,
            reminders = reminders.collectAsStateWithLifecycle().value,
            reminderParticipants = reminderParticipants.collectAsStateWithLifecycle().value,
            pollVotes = pollVotes.collectAsStateWithLifecycle().value,
            localUserJid = localUserJid,
            downloadStates = downloads,
            downloadProgress = downloadProgress,
            playbackState = playback.value,
            onSeekPlayback = onSeekPlayback,
            onLoadOlder = onLoadOlder,
            selectedIds = selectedIds(selection),
            onMessageClick = onMessageClick,
            onMessageLongPress = { row -> if (selectionMode) onMessageLongPress(row) else onOpenContextMenu(row) },
            onSwipeReply = if (selectionMode) null else { row -> onComposerAction(ConversationAction.Reply(row)) },
            onJumpToReply = replyJumper.jump,
            onVote = onVote,
            onOpenPoll = { row -> onAction(ChatAction.OpenPoll(row.id)) },
            onRespondToReminder = onRespondToReminder,
            onLinkClick = { url -> onAction(ChatAction.LinkClicked(url)) },
            onAttachmentClick = onAttachmentClick,
            onAttachmentSave = onAttachmentRetry,
            onTransferAction = onTransferAction,
            onAttachmentLongPress = onAttachmentLongPress,
            onCallClick = { row -> onAction(if (row.isVideo) ChatAction.VideoCall else ChatAction.AudioCall) },
            onJoinRequestResponse = { row, accept ->
                onAction(ChatAction.RespondToJoinRequest(row.requestId, row.roomJid, row.requesterJid, accept))
            },
            activeMatchKey = activeMatchKey,
            landedKey = replyJumper.landedKey(),
            searchActive = searchUi.active,
            searchQuery = searchUi.query,
        )
        // The bottom bar hides while search is active, sliding down by its own height; while it is
        // hidden, barHeight keeps its last measured value.
        AnimatedVisibility(
            visible = !searchUi.active,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut(),
        ) {
            groupChatContentBottomBar(
                density, barHeight, room, joinRequestState, onAction, recorderState, composerState,
                replyJumper, roomJid, draftText, voiceDraft, onSendVoiceDraft, onDiscardVoiceDraft,
                isDraftPlaying, onToggleDraftPlayback, recordingElapsedMs, recordingAmplitude, recordingTick,
                onCancelRecording, onStopRecording, onComposerAction, showAttachMenu, mediaPicker, docPicker,
                permissionFlow, onStartRecording, inputBarHeight, joinError, onJoinGroup, isJoining,
            )
        }
        // Snackbars sit 16.dp above the bottom edge during search, and otherwise 8.dp above the
        // height reserved for the bottom bar.
        SnackbarHost(
            snackbarHostState,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = if (searchUi.active) 16.dp else 8.dp + bottomBarHeight),
        )
    }
}
