package cu.android.chatapp.ui.screens.group.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.dialogs.AppAlertDialog
import cu.android.chatapp.ui.models.ChatAction

@Composable
fun GroupChatScreen(
    roomJid: String,
    onChatAction: (ChatAction) -> Unit = {},
    viewModel: GroupChatViewModel = hiltViewModel(),
) {
    // Unread transfer count for this room, taken from a separate view model.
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
    // Created before the early return below, so the scroll position survives while the header is
    // blank.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    var pendingGroupSeekTargetId by remember { mutableStateOf<Int?>(null) }
    // Method references are remembered per view model so the lambdas stay the same across
    // recompositions.
    val onGroupSearchCommand = remember(viewModel) { viewModel::onSearchCommand }
    val onConsumeSearchScroll = remember(viewModel) { viewModel::consumeSearchScrollRequest }

    // Reruns only when roomJid changes. The first frames compose before it runs, so the header may
    // still be blank.
    androidx.compose.runtime.LaunchedEffect(roomJid) {
        viewModel.setChatId(roomJid)
    }
    val handleAction: (ChatAction) -> Unit = remember(onChatAction) {
        { action -> onChatAction(action) }
    }
    // Forward attachment-open requests to the action handler.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once and lasts as long as this screen is composed.
        viewModel.openAttachment.collect { action -> handleAction(action) }
    }
    val snackbarHostState = androidx.compose.runtime.remember {
        androidx.compose.material3.SnackbarHostState()
    }
    val quotaRejection by viewModel.quotaRejection.collectAsStateWithLifecycle()
    // A quota rejection takes priority; attachmentError is read only when there is none.
    val quotaMessage = when {
        quotaRejection != null -> {
            val rejectionDetails = quotaRejection
            val fileSize = rejectionDetails!!.fileSizeBytes
            val serverLimit = rejectionDetails.serverLimitBytes
            // The detailed text needs both sizes and a positive limit; otherwise the generic
            // too-large message is shown.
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
    // Keyed on the message text, so a new message cancels a pending one and starts over.
    // showSnackbar suspends until the snackbar goes away, and only then is the error dismissed in
    // the view model.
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
        // Returning here skips the content and the approver dialog until chatName is non-blank.
        // The effects above are already running.
        return
    }

    GroupChatContent(
        roomJid = roomJid,
        ui = header.value,
        unreadTransferCount = groupUnreadTransfers.value,
        roomInfo = roomInfo.value,
        joinError = joinError.value,
        isJoining = isJoining.value,
        joinRequestState = joinRequestState.value,
        rows = viewModel.timeline,
        polls = viewModel.polls,
        reminders = viewModel.reminders,
        participants = viewModel.participants,
        votes = viewModel.votes,
        myJid = viewModel.localUserJid,
        playbackState = viewModel.playbackState,
        downloadStates = viewModel.downloadStates,
        onAudioSeek = { position -> viewModel.seekAudioTo(position) },
        onLoadMore = { viewModel.loadMore() },
        draftText = viewModel.draftText,
        voiceDraft = viewModel.voiceDraft,
        onSendVoice = { viewModel.sendVoiceDraft() },
        onCancelDraft = { viewModel.discardVoiceDraft() },
        isDraftPlaying = viewModel.isDraftPlaying,
        onTogglePlayDraft = { viewModel.toggleDraftPlayPause() },
        voiceState = viewModel.voiceState,
        elapsedMs = viewModel.recordingElapsedMs,
        liveAmplitude = viewModel.recordingAmplitude,
        recordingTick = viewModel.recordingTick,
        onHoldVoice = { viewModel.startVoiceNote() },
        onReleaseVoice = { viewModel.stopVoiceNote() },
        onCancelVoice = { viewModel.cancelVoiceNote() },
        onJoinGroup = { viewModel.joinGroup() },
        onPollClose = { pollId -> viewModel.closePoll(pollId) },
        onPollVote = { pollId, optionIds -> viewModel.votePoll(pollId, optionIds) },
        onReminderResponse = { reminderId, accepted -> viewModel.respondToReminder(reminderId, accepted) },
        onAttachmentRetry = { row -> viewModel.onAttachmentRetry(row) },
        onTransferButtonAction = { row, action -> viewModel.onTransferButtonAction(row, action) },
        onAttachmentClicked = { row -> viewModel.onAttachmentClicked(row) },
        onAttachmentPicked = { context -> viewModel.onMediaPicked(context) },
        downloadProgress = viewModel.downloadProgress,
        snackbarHostState = snackbarHostState,
        onChatAction = handleAction,
        listState = listState,
        searchState = searchUi.value,
        searchMatches = searchMatches.value,
        searchScrollRequest = searchScrollRequest.value,
        onSearchCommand = onGroupSearchCommand,
        onConsumeSearchScroll = onConsumeSearchScroll,
        onAction = { action -> viewModel.onAction(action) },
        composerState = viewModel.composerState,
        messageCopied = viewModel.messageCopied,
    )

    // Approver picker shown while the join request needs an approver; drawn
    // over the chat content.
    val pickerState = joinRequestState.value
    // Composed after the content so it draws on top. The approver flows are collected only while
    // this state holds.
    if (pickerState is GroupChatViewModel.JoinRequestState.NeedApprover) {
        val approvers = viewModel.approverCandidates.collectAsStateWithLifecycle()
        val query = viewModel.approverQuery.collectAsStateWithLifecycle()
        // The confirm button is disabled, so this dialog's own buttons can only dismiss the
        // picker.
        AppAlertDialog(
            onDismiss = { viewModel.dismissApproverPicker() },
            title = stringResource(R.string.join_request_pick_approver),
            confirmLabel = "",
            dismissLabel = stringResource(R.string.cancel),
            onCancel = { viewModel.dismissApproverPicker() },
            confirmEnabled = false,
            content = {
                ApproverPicker(
                    viewModel = viewModel,
                    candidates = approvers.value,
                    query = query.value,
                )
            },
            icon = { },
        )
    }
}
