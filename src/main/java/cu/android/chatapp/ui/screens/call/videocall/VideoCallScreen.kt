package cu.android.chatapp.ui.screens.call.videocall

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Mic
import com.composables.icons.lucide.MicOff
import com.composables.icons.lucide.PhoneOff
import com.composables.icons.lucide.SwitchCamera
import com.composables.icons.lucide.Volume2
import com.composables.icons.lucide.VolumeX
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.ui.components.LoadingBox
import cu.android.chatapp.ui.components.permissions.rememberSmartPermissionFlow
import cu.android.chatapp.ui.screens.call.CallViewModel
import cu.android.chatapp.ui.screens.call.voicecall.IncomingCallContent
import kotlin.math.roundToInt
import org.webrtc.SurfaceViewRenderer

/**
 * 1:1 video call: the remote video fills the screen with the local preview in a draggable corner
 * window (a tap swaps them); mute, speaker, camera switch and hang-up below. An incoming ring shows
 * the accept/decline screen first.
 */
@Composable
fun VideoCallScreen(
    chatId: String,
    displayName: String,
    viewModel: CallViewModel = hiltViewModel(),
) {
    val callState = viewModel.callState.collectAsState()
    val state by callState
    val isMuted by viewModel.isMuted.collectAsStateWithLifecycle()
    val isSpeakerOn by viewModel.isSpeakerOn.collectAsStateWithLifecycle()
    val contactName by viewModel.contactName.collectAsStateWithLifecycle()
    val avatarUrl by viewModel.avatarUrl.collectAsStateWithLifecycle()
    val elapsed by viewModel.elapsedSeconds.collectAsStateWithLifecycle()
    val remoteTrack = viewModel.remoteVideoTrack.collectAsState()
    val localTrack = viewModel.localVideoTrack.collectAsState()
    val permissionFlow = rememberSmartPermissionFlow()
    val hasAttemptedAutoStart = remember(chatId) { mutableStateOf(false) }
    val permissionRequested = remember { mutableStateOf(false) }
    val showCallEndedScreen = remember { mutableStateOf(false) }
    val remoteRenderer = remember { mutableStateOf<SurfaceViewRenderer?>(null) }
    val localRenderer = remember { mutableStateOf<SurfaceViewRenderer?>(null) }
    val isLocalFullscreen = remember { mutableStateOf(false) }
    val hasDragged = remember { mutableStateOf(false) }
    val pipOffset = remember { mutableStateOf(Offset.Unspecified) }
    val context = LocalContext.current

    // An outgoing call starts once; a ringing or running call is only shown.
    LaunchedEffect(chatId) {
        if (callState.value is CallState.Idle) {
            autoStartVideoCall(viewModel, chatId, displayName, permissionFlow, hasAttemptedAutoStart, callState, permissionRequested)
        } else {
            viewModel.setContactJid(chatId, displayName)
        }
    }
    LaunchedEffect(state) {
        if (state is CallState.Ringing) viewModel.startIncomingRingtone() else viewModel.stopIncomingRingtone()
        if (state is CallState.Connected) viewModel.ensureVideoSpeaker()
        handleCallEnded(permissionFlow, viewModel, callState, permissionRequested, chatId, showCallEndedScreen)
    }
    // Tracks arrive after the renderers exist, and a tap swaps them: rewire on every change.
    LaunchedEffect(remoteTrack.value, localTrack.value, isLocalFullscreen.value, remoteRenderer.value, localRenderer.value) {
        attachRenderers(remoteRenderer, localRenderer, remoteTrack, localTrack, isLocalFullscreen)
    }
    // The screen stays on while this screen shows.
    DisposableEffect(Unit) {
        val window = (context as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        KeepScreenOnDisposable(window)
    }
    DisposableEffect(Unit) {
        onDispose {
            remoteRenderer.value?.let { viewModel.detachRemoteVideo(it) }
            localRenderer.value?.let { viewModel.detachLocalVideo(it) }
        }
    }

    val name = contactName.ifBlank { displayName }
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        when (state) {
            is CallState.Ringing -> IncomingCallContent(
                name = name,
                avatarUrl = avatarUrl,
                onAccept = { viewModel.acceptCall() },
                onReject = { viewModel.rejectCall() },
            )
            is CallState.Idle -> LoadingBox()
            else -> BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                val density = LocalDensity.current
                val maxWidthPx = constraints.maxWidth.toFloat()
                val maxHeightPx = constraints.maxHeight.toFloat()
                val pipWidthPx = with(density) { 110.dp.toPx() }
                val pipHeightPx = with(density) { 160.dp.toPx() }
                val marginPx = with(density) { 16.dp.toPx() }
                val padTopPx = with(density) { 48.dp.toPx() }
                val padBottomPx = with(density) { 140.dp.toPx() }
                val initialOffset = Offset(maxWidthPx - pipWidthPx - marginPx, padTopPx)
                LaunchedEffect(maxWidthPx, maxHeightPx) {
                    initPipOffset(pipOffset, initialOffset, maxWidthPx, pipWidthPx, marginPx, padTopPx, maxHeightPx, pipHeightPx, padBottomPx)
                }
                AndroidView(
                    factory = { ctx -> SurfaceViewRenderer(ctx).also { remoteRenderer.value = it; viewModel.attachRemoteVideo(it) } },
                    modifier = Modifier.fillMaxSize(),
                )
                val offset = if (pipOffset.value == Offset.Unspecified) initialOffset else pipOffset.value
                AndroidView(
                    factory = { ctx -> SurfaceViewRenderer(ctx).also { localRenderer.value = it; viewModel.attachLocalVideo(it) } },
                    modifier = Modifier
                        .offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }
                        .size(110.dp, 160.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .pointerInput(maxWidthPx, maxHeightPx) {
                            handlePipDrag(
                                hasDragged, initialOffset, pipWidthPx, pipHeightPx, maxWidthPx, maxHeightPx,
                                marginPx, padTopPx, padBottomPx, isLocalFullscreen, pipOffset,
                            )
                        },
                )
                Column(
                    modifier = Modifier.align(Alignment.TopCenter).safeDrawingPadding().padding(top = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(name, style = MaterialTheme.typography.titleLarge, color = Color.White)
                    Text(
                        text = when {
                            state is CallState.Ended -> viewModel.getErrorMessageFromReason((state as CallState.Ended).reason)
                            state is CallState.Connected -> "%d:%02d".format(elapsed / 60, elapsed % 60)
                            state is CallState.Calling -> stringResource(R.string.calling_state)
                            else -> stringResource(R.string.connecting_state)
                        },
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color.White.copy(alpha = 0.8f),
                    )
                }
                Row(
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().safeDrawingPadding().padding(bottom = 24.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    CallControl(if (isMuted) Lucide.MicOff else Lucide.Mic, stringResource(R.string.call_control_mute)) { viewModel.toggleMute() }
                    CallControl(if (isSpeakerOn) Lucide.Volume2 else Lucide.VolumeX, stringResource(R.string.call_control_speaker)) { viewModel.toggleSpeaker() }
                    CallControl(Lucide.SwitchCamera, stringResource(R.string.call_control_switch_camera)) { viewModel.switchCamera() }
                    CallControl(Lucide.PhoneOff, stringResource(R.string.call_control_end_call), MaterialTheme.colorScheme.error) { viewModel.endCall() }
                }
            }
        }
    }
}

@Composable
private fun CallControl(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    description: String,
    containerColor: Color = Color.White.copy(alpha = 0.2f),
    onClick: () -> Unit,
) {
    FilledIconButton(
        onClick = onClick,
        modifier = Modifier.size(56.dp),
        shape = CircleShape,
        colors = IconButtonDefaults.filledIconButtonColors(containerColor = containerColor, contentColor = Color.White),
    ) { Icon(icon, contentDescription = description) }
}

/** Keeps the corner window inside the margins and clear of the top and bottom bars. */
internal fun clampOffset(
    maxWidthPx: Float,
    pipWidthPx: Float,
    marginPx: Float,
    padTopPx: Float,
    maxHeightPx: Float,
    pipHeightPx: Float,
    padBottomPx: Float,
    offset: Offset,
): Offset = Offset(
    x = offset.x.coerceIn(marginPx, (maxWidthPx - pipWidthPx - marginPx).coerceAtLeast(marginPx)),
    y = offset.y.coerceIn(padTopPx, (maxHeightPx - pipHeightPx - padBottomPx).coerceAtLeast(padTopPx)),
)
