package cu.android.chatapp.ui.screens.group.chat

import android.net.Uri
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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.domain.media.VoiceRecorderState
import cu.android.chatapp.domain.model.ConversationComposerState
import cu.android.chatapp.ui.components.AttachmentMenu
import cu.android.chatapp.ui.components.MessageInputBar
import cu.android.chatapp.ui.components.permissions.SmartPermissionFlow
import cu.android.chatapp.ui.conversation.ReplyJumpHandler
import cu.android.chatapp.ui.theme.bottomBarGradient
import kotlinx.coroutines.flow.StateFlow

// Bottom bar of the group chat: the message composer for members,
// otherwise the join-request area.
@Composable
private fun AnimatedVisibilityScope.groupChatContentBottomBar(
    density: Density,
    barHeight: MutableState<Dp>,
    room: GroupChatViewModel.GroupRoomInfo,
    myJoinRequestState: GroupChatViewModel.JoinRequestState,
    actionDispatch: (GroupChatAction) -> Unit,
    voiceRecorderState: VoiceRecorderState,
    composerState: StateFlow<ConversationComposerState>,
    replyJumpHandler: ReplyJumpHandler,
    groupId: String,
    mediaUploadProgress: StateFlow<Float?>,
    mediaSendStage: StateFlow<GroupChatViewModel.MediaSendStage>,
    discardVoicePreview: () -> Unit,
    stopVoicePreview: () -> Unit,
    isVoicePreviewPlaying: StateFlow<Boolean>,
    voiceRecordLevel: StateFlow<Float>,
    voiceRecordDuration: StateFlow<Long>,
    beginRecordHold: () -> Unit,
    endRecordHold: () -> Unit,
    isShowingOlderMessages: Boolean,
    onJumpToLatest: () -> Unit,
    updateComposerState: (ConversationComposerState?) -> Unit,
    showAttachmentMenu: MutableState<Boolean>,
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    filePickerLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    microphonePermission: SmartPermissionFlow,
    startVoiceRecording: () -> Unit,
    inputBarHeightPx: MutableState<Int>,
    joinRequestError: Int?,
    onSendJoinRequest: () -> Unit,
    joinRequestInProgress: Boolean,
) {
                // onSizeChanged sits before navigationBarsPadding, so barHeight gets the full bar
                // height including the navigation-bar inset, converted from px to Dp with the
                // given density.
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
                    // Only members get the composer; everyone else sees the join-request area.
                    if (room.isMember) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .windowInsetsPadding(WindowInsets.navigationBars),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The offset lambdas use the menu's own height, so it slides in from
                            // fully below its slot and slides back out the same way.
                            AnimatedVisibility(
                                visible = showAttachmentMenu.value,
                                enter = slideInVertically(
                                    initialOffsetY = { it }
                                ) + fadeIn(),
                                exit = slideOutVertically(
                                    targetOffsetY = { it }
                                ) + fadeOut()
                            ) {
                                AttachmentMenu(
                                    onGalleryClick = {
                                        showAttachmentMenu.value = false
                                        galleryLauncher.launch("image/*")
                                    },
                                    onFileClick = {
                                        showAttachmentMenu.value = false
                                        filePickerLauncher.launch(arrayOf("*/*"))
                                    },
                                    onCameraClick = {
                                        showAttachmentMenu.value = false
                                        actionDispatch(GroupChatAction.OpenCamera(groupId))
                                    },
                                    onLocationClick = {
                                        showAttachmentMenu.value = false
                                        actionDispatch(GroupChatAction.OpenLocationPicker(groupId))
                                    },
                                    isProcessing = false
                                )
                            }
                            // This snapshot drives the bar's recording UI; onSend re-reads
                            // voiceRecorderState when it runs.
                            val isRecording = voiceRecorderState == VoiceRecorderState.RECORDING
                            // composerState is collected with the lifecycle, so updates stop while
                            // the screen is below STARTED. Clearing it passes null to
                            // updateComposerState.
                            MessageInputBar(
                                groupId = groupId,
                                onSend = { text ->
                                    showAttachmentMenu.value = false
                                    when {
                                        // Order matters: while recording the text is normally
                                        // blank, so the recording check must come first or a tap
                                        // would start a new recording instead of ending the hold.
                                        voiceRecorderState == VoiceRecorderState.RECORDING -> endRecordHold()
                                        // A blank field turns the send button into a record
                                        // button; recording starts only from onGranted, so a
                                        // denied microphone permission leaves the recorder
                                        // untouched.
                                        text.isBlank() -> microphonePermission.request(onGranted = startVoiceRecording)
                                        else -> actionDispatch(GroupChatAction.SendMessage(text))
                                    }
                                },
                                uploadProgress = mediaUploadProgress,
                                onTextChange = { actionDispatch(GroupChatAction.UpdateText(it)) },
                                sendStage = mediaSendStage,
                                onDiscardVoice = discardVoicePreview,
                                onStopVoicePreview = stopVoicePreview,
                                isAttachmentMenuOpen = showAttachmentMenu.value,
                                onHeightChange = { inputBarHeightPx.value = it },
                                isRecordingVoice = isRecording,
                                isVoicePreviewPlaying = isVoicePreviewPlaying,
                                voiceRecordLevel = voiceRecordLevel,
                                voiceRecordDuration = voiceRecordDuration,
                                onBeginRecordHold = beginRecordHold,
                                onEndRecordHold = endRecordHold,
                                isShowingOlderMessages = isShowingOlderMessages,
                                onJumpToLatest = onJumpToLatest,
                                composerState = composerState.collectAsStateWithLifecycle().value,
                                onClearComposerState = { updateComposerState(null) },
                                onReplyJump = replyJumpHandler.jump
                            )
                        }
                    } else {
                        // The two padding calls add up: 16dp on each side, 6dp on top and 18dp at
                        // the bottom.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
                                .padding(horizontal = 4.dp, vertical = 6.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Pending and Sending come from the view model's join state, while
                            // joinRequestInProgress is a separate flag; the button reads both.
                            val pendingRequest = myJoinRequestState is GroupChatViewModel.JoinRequestState.Pending
                            val isSending = myJoinRequestState is GroupChatViewModel.JoinRequestState.Sending
                            // joinRequestError is a string resource id; null means no error line
                            // is shown.
                            if (joinRequestError != null) {
                                val errorText = stringResource(joinRequestError)
                                Text(
                                    text = errorText,
                                    color = MaterialTheme.colorScheme.error,
                                    modifier = Modifier.padding(bottom = 4.dp),
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                            // Shown together with any error text above, so both can be visible at
                            // once.
                            if (pendingRequest) {
                                Text(
                                    text = stringResource(R.string.join_request_already_pending),
                                    modifier = Modifier.padding(bottom = 4.dp),
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                            // Disabled while a request is in flight or already pending, so a
                            // second join request cannot be sent over the first.
                            Button(
                                onClick = { onSendJoinRequest() },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !joinRequestInProgress && !pendingRequest
                            ) {
                                // The label comes from the progress, sending and pending flags
                                // together.
                                joinRequestButtonContent(joinRequestInProgress, isSending, pendingRequest)
                            }
                        }
                    }
                }
}
