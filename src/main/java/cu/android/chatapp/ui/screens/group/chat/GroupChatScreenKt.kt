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

/**
 * Collects the screen's flows and holds the selection, context-menu and delete-dialog state shared
 * by the top bar and body.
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
    voiceDraftFlow: StateFlow<VoiceDraftUi>,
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
) {
    val feed = feedFlow.collectAsStateWithLifecycle()
    val playback = playbackFlow.collectAsStateWithLifecycle()
    val recorderState = recorderStateFlow.collectAsStateWithLifecycle().value
    val isRecording = recordingFlow.collectAsStateWithLifecycle().value

    val downloads = downloadsFlow.collectAsStateWithLifecycle().value
    val uploadProgress = uploadProgressFlow.collectAsStateWithLifecycle().value
    val permissionFlow = rememberSmartPermissionFlow()
    recNoteLevelFlow.collectAsStateWithLifecycle().value

    val showAttachMenu = remember { mutableStateOf(false) }
    val selectedPollIds = remember { mutableStateOf(emptySet<String>()) }
    // Messages waiting for the delete confirmation dialog
    val pendingDeleteRows = remember { mutableStateOf(emptyList<MessageRow>()) }
    // Selection mode exists only while the set is non-empty, so every path that empties the set
    // also leaves selection mode.
    val isSelectionMode = selectedPollIds.value.isNotEmpty()
    val isAdmin = myGroupInfo.isAdmin

    BackHandler(
        enabled = isSelectionMode,
        onBack = { selectedPollIds.value = emptySet() },
    )

    // Declared after the selection handler, so while search is active and messages are selected,
    // back closes search first. The selection is cleared on a later back press.
    BackHandler(
        enabled = uiState.active,
        onBack = { onSearchCommand(InChatSearchCommand.ToggleSearch) }
    )

    // The picker returns null when the user backs out, and then nothing is forwarded.
    val mediaPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri -> uri?.let(pickMultipleMedia) },
    )

    // OpenDocument also yields null on cancel, which is ignored in the same way.
    val documentPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { uri -> uri?.let(pickMultipleMedia) },
    )

    // Message row whose context menu is open
    val contextMenuHaptic = LocalHapticFeedback.current
    // Every context action below clears this first, so the menu closes before the action runs.
    val messageRowContextMenu = remember { mutableStateOf<MessageRow?>(null) }
    val messageRowContextMenuValue = messageRowContextMenu.value
    val messageContextActions = rememberMessageContextActions(
        messageRowContextMenuValue,
        isAdmin,
        { message ->
            messageRowContextMenu.value = null
            onComposerAction(ConversationAction.Reply(message))
        },
        { message ->
            messageRowContextMenu.value = null
            onComposerAction(ConversationAction.Edit(message))
        },
        { message ->
            messageRowContextMenu.value = null
            onComposerAction(ConversationAction.Copy(message))
        },
        { message ->
            messageRowContextMenu.value = null
            // Replaces any earlier selection with just this message, entering selection mode.
            selectedPollIds.value = setOf(message.id)
        },
        { message ->
            messageRowContextMenu.value = null
            onTimelineAction(ChatAction.ToggleStar(message.id))
        },
        { message ->
            messageRowContextMenu.value = null
            // A single-message delete goes through the same confirmation dialog as a bulk delete.
            pendingDeleteRows.value = listOf(message)
        },
    )

    val openContextMenu: (MessageRow) -> Unit = { row -> messageRowContextMenu.value = row }

    val unavailableMessage = stringResource(R.string.message_not_available)
    // Keyed on the host state and the resolved string, so the lambda is rebuilt when either
    // changes.
    val jumpToReference: suspend () -> Unit = remember(snackbarHostState, unavailableMessage) {
        { snackbarHostState.showSnackbar(unavailableMessage) }
    }

    val replyJumper = rememberReplyJumpHandler(
        feed.value,
        listState,
        onBlobExpired,
        jumpToReference,
    )

    val context = LocalContext.current
    // rememberUpdatedState lets the long-running collector below read the current label without
    // restarting the effect.
    val copiedLabelState = rememberUpdatedState(stringResource(R.string.toast_copied))

    // Keyed on the flow instance, so only a new copiedMessages flow restarts collection.
    // showSnackbar suspends until the snackbar is dismissed, so later copies wait in order behind
    // it.
    LaunchedEffect(copiedMessages) {
        copiedMessages.collect { text ->
            context.getSystemService(ClipboardManager::class.java)
                ?.setPrimaryClip(ClipData.newPlainText(copiedLabelState.value, text))
            snackbarHostState.showSnackbar(copiedLabelState.value)
        }
    }

    // Haptic feedback fires only when this long press starts selection mode. Rows that are neither
    // outgoing nor viewed by an admin are never added, and adding an id already selected leaves
    // the set unchanged.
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

    val onAttachmentClick = remember(onNavigateToAudio, selectedPollIds.value, isSelectionMode) {
        { row: AttachmentRow ->
            if (isSelectionMode) {
                contextMenuHaptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                val ids = selectedPollIds.value
                // A tap toggles the message in or out of the selection. Removing the last id
                // empties the set and so ends selection mode.
                selectedPollIds.value = if (row.messageId in ids) ids - row.messageId else ids + row.messageId
            } else {
                onNavigateToAudio(row)
            }
        }
    }

    val onAttachmentLongPress = remember(selectedPollIds.value) {
        { row: AttachmentRow ->
            contextMenuHaptic.performHapticFeedback(HapticFeedbackType.LongPress)
            // A long press only ever adds. Unlike a tap, it never removes an already-selected id.
            selectedPollIds.value = selectedPollIds.value + row.messageId
        }
    }

    val density = LocalDensity.current

    val innerScaffoldVerticalMargin = 64.dp

    // Starts at the row's minimum height and is written by the body when it measures the input
    // row.
    val localAxdpState = remember { mutableStateOf(InputBarRowMinHeight) }
    // Starts at 0dp, so until the body measures the bar, the 64dp minimum applies.
    val expandedAxdpState = remember { mutableStateOf((0).dp) }

    val platformNavBar = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Bottom space: the input bar for members, otherwise the measured bar with a minimum height
    val effectiveAxdp = if (myGroupInfo.isMember) {
        (InputBarVerticalPadding + localAxdpState.value) + platformNavBar
    } else {
        // Non-members get at least 64dp: a measured 40dp bar gives 64dp, a measured 80dp bar gives
        // 80dp.
        maxOf(expandedAxdpState.value, innerScaffoldVerticalMargin)
    }

    // Zero insets stop the Scaffold from padding for system bars. The bottom nav-bar space is
    // already part of effectiveAxdp for members.
    val topBarWindowInsets = WindowInsets(0.dp)
    val scaffoldContentColor = MaterialTheme.colorScheme.surface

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
            effectiveAxdp,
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
            expandedAxdpState,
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
            localAxdpState,
            adminCount,
            onInfoToggle,
            groupLastActive,
            paddingValues,
        )
    }

    // The dialog stays composed while any row is pending. Setting the list to empty is what closes
    // it.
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
                // Confirm reports every pending id, then clears both the pending rows and the
                // selection, which ends selection mode. Dismissing clears only the pending rows
                // and keeps the selection.
                pendingDeleteRows.value.forEach { onAttachInfo(it.id) }
                pendingDeleteRows.value = emptyList()
                selectedPollIds.value = emptySet()
            },
            { pendingDeleteRows.value = emptyList() },
        )
    }
}
