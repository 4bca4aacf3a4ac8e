/*
 * Shows the voice-call screen for one contact and drives its side effects from the state flows of
 * CallViewModel. VoiceCallScreen collects those flows and runs effects keyed on the call state:
 * starting the call or handing off to VoiceCallAutoStart, the ringtone, permission prompts, end
 * handling, proximity and the Bluetooth grant. It then picks incoming, active, ended or loading
 * content by the current CallState. The private composables below draw the avatar, control buttons
 * and route picker, and set window-level behaviour such as bar colors and keeping the screen on.
 * Flags remembered in the screen stop one-shot actions from repeating across recompositions.
 */
package cu.android.chatapp.ui.screens.call.voicecall

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.WindowManager
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.composables.icons.lucide.Bluetooth
import com.composables.icons.lucide.ChevronDown
import com.composables.icons.lucide.Ear
import com.composables.icons.lucide.Headphones
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Mic
import com.composables.icons.lucide.MicOff
import com.composables.icons.lucide.Phone
import com.composables.icons.lucide.PhoneOff
import com.composables.icons.lucide.Volume2
import cu.android.chatapp.R
import cu.android.chatapp.data.remote.webrtc.AudioRoute
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.ui.components.LoadingBox
import cu.android.chatapp.ui.components.permissions.rememberSmartPermissionFlow
import cu.android.chatapp.ui.navigation.rememberReducedMotion
import cu.android.chatapp.ui.screens.call.CallViewModel
import cu.android.chatapp.ui.theme.ChatAppTheme
import cu.android.chatapp.ui.theme.extendedColors
import cu.android.chatapp.ui.theme.mediaGradient
import cu.android.chatapp.ui.theme.topGradient
import cu.android.chatapp.ui.components.permissions.findActivity
import kotlinx.coroutines.delay

/**
 * Fixed accept and decline colors used by the incoming buttons, the end-call button and the active
 * tint of control buttons; they do not follow the theme.
 */
private val CallAcceptGreen = Color(0xFF43A047)
private val CallDeclineRed = Color(0xFFE53935)

@Composable
fun VoiceCallScreen(
  userId: String,
  userName: String,
  viewModel: CallViewModel = hiltViewModel(),
  modifier: Modifier = Modifier,
) {
  // Keeps the State holder itself, not just its value, so VoiceCallAutoStart and
  // VoiceCallEndWatcher receive an object they can read later instead of a value captured when the
  // effect launched.
  val callState = viewModel.callState.collectAsStateWithLifecycle()
  val state by callState
  val elapsedSeconds by viewModel.elapsedSeconds.collectAsStateWithLifecycle()
  val isMuted by viewModel.isMuted.collectAsStateWithLifecycle()
  val isSpeakerOn by viewModel.isSpeakerOn.collectAsStateWithLifecycle()
  val audioRoute by viewModel.audioRoute.collectAsStateWithLifecycle()
  val availableAudioRoutes by viewModel.availableAudioRoutes.collectAsStateWithLifecycle()
  val contactName by viewModel.contactName.collectAsStateWithLifecycle()
  val avatarUrl by viewModel.avatarUrl.collectAsStateWithLifecycle()
  val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()
  // Set to true while the Ended branch is composed, and handed to VoiceCallEndWatcher.
  val sentEnded = remember { mutableStateOf(false) }
  // Remembered without a key, so once the start path has run it stays true for as long as this
  // composition lives.
  val requested = remember { mutableStateOf(false) }
  // Owned here rather than in ActiveCallContent: the audio-route button opens the sheet, and both
  // a successful selection and a dismiss close it.
  val showRoutePicker = remember { mutableStateOf(false) }
  // Makes the automatic Bluetooth prompt below happen at most once per screen instance.
  val btPermissionRequested = remember { mutableStateOf(false) }
  val context = LocalContext.current
  // Keyed on userId, so a different contact starts with false. It is set only inside the callback
  // passed to the microphone request, and it gates the idle exit effect.
  val hasAttemptedAutoStart = remember(userId) { mutableStateOf(false) }

  // One flow serves both the microphone and Bluetooth requests, and two effects below read its
  // isAwaitingUser.
  val permissionFlow = rememberSmartPermissionFlow()

  // Starts an outgoing call once, and only if the screen did not open onto a call that is already
  // ringing or in progress; that one only sets the contact. It reads the state as it is when the
  // effect launches.
  LaunchedEffect(userId) {
    val activeState = state
    if (
      activeState !is CallState.Calling &&
      activeState !is CallState.Connecting &&
      activeState !is CallState.Connected &&
      activeState !is CallState.Ringing &&
      !requested.value
    ) {
      // Set before the request so that the guard holds while the permission prompt is still open.
      requested.value = true
      permissionFlow.request(arrayOf(Manifest.permission.RECORD_AUDIO)) {
        hasAttemptedAutoStart.value = true
        // The contact id is passed as the jid, and this path always asks for an audio call.
        viewModel.startCall(
          jid = userId,
          callType = CallType.AUDIO,
        )
      }
    } else {
      // A ringing or running call only shows who is on the other side.
      VoiceCallAutoStart().autoStart(viewModel, userId, userName, permissionFlow, hasAttemptedAutoStart, callState, requested)
    }
  }

  // The ringtone follows the Ringing state directly, so any move to another state stops it.
  LaunchedEffect(state) {
    if (state is CallState.Ringing) {
      viewModel.startIncomingRingtone()
    } else {
      viewModel.stopIncomingRingtone()
    }
  }

  // If the call ends while a permission prompt is still waiting on the user, the prompt is
  // dismissed so it does not outlive the call.
  LaunchedEffect(state) {
    when (state) {
      is CallState.Ended -> if (permissionFlow.isAwaitingUser) permissionFlow.dismiss()
      else -> Unit
    }
  }

  // Shows the ended state, then resets the call and leaves the screen.
  LaunchedEffect(state) {
    // Gets the State holder and the mutable flags rather than plain values, so it works with
    // current data after any suspension.
    VoiceCallEndWatcher().watchEnded(permissionFlow, viewModel, callState, requested, userId, sentEnded)
  }

  // Leaves the screen when an auto-started call fell back to idle after the permission flow settled
  LaunchedEffect(state, hasAttemptedAutoStart.value, permissionFlow.isAwaitingUser) {
    if (
      state is CallState.Idle &&
      hasAttemptedAutoStart.value &&
      !permissionFlow.isAwaitingUser
    ) {
      // Waits 300 ms, then re-reads the flow's live value instead of the captured state. A move to
      // Calling in that window therefore keeps the screen, and any change in the effect keys
      // cancels the wait.
      delay(300)
      if (viewModel.callState.value is CallState.Idle) {
        viewModel.navigateBack()
      }
    }
  }

  // Covers outgoing and live calls but not Ringing, so the Bluetooth prompt waits until a call is
  // placed or answered.
  val isOffHook =
    state is CallState.Calling ||
      state is CallState.Connecting ||
      state is CallState.Connected

  val isConnected = state is CallState.Connected

  // Proximity handling runs only while Connected; Calling, Connecting and every other state stop
  // it.
  LaunchedEffect(isConnected) {
    if (isConnected) {
      viewModel.startVoiceProximity()
    } else {
      viewModel.stopVoiceProximity()
    }
  }

  // Keyed on Unit, so it sets up once and its cleanup runs when the screen leaves composition,
  // even in the middle of a connected call.
  DisposableEffect(Unit) {
    onDispose { viewModel.stopVoiceProximity() }
  }

  LaunchedEffect(isOffHook) {
    // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S). Below that, or when it
    // is already granted, no prompt is shown.
    if (
      isOffHook &&
      !btPermissionRequested.value &&
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
      ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) !=
        PackageManager.PERMISSION_GRANTED
    ) {
      btPermissionRequested.value = true
      // Routes are refreshed after the flow so that a Bluetooth device reachable with the new
      // permission can show up in the picker.
      permissionFlow.request(arrayOf(Manifest.permission.BLUETOOTH_CONNECT)) {
        viewModel.refreshAudioRoutes()
      }
    }
  }

  // Same background choice as IncomingCallContent. bg is also passed to ImmersiveCallBars so the
  // system bars match the screen.
  val isDark = isSystemInDarkTheme()
  val bg = if (isDark) MaterialTheme.extendedColors.greyBackground else MaterialTheme.colorScheme.background
  val bgModifier = if (isDark) Modifier.mediaGradient() else Modifier.topGradient()

  Box(
    modifier = modifier
      .fillMaxSize()
      .background(bg)
      .then(bgModifier),
    contentAlignment = Alignment.TopStart,
  ) {
    // Placed inside the Box so both window effects share the screen's lifetime;
    // KeepScreenOnActiveCall clears its flag on dispose.
    KeepScreenOnActiveCall(state)
    ImmersiveCallBars(isDark = isDark, color = bg)

    // The when covers every CallState subtype. In both call branches the contact name falls back
    // to userName when the view model's name is blank.
    when (state) {
      is CallState.Ringing ->
        IncomingCallContent(
          name = contactName.ifBlank { userName },
          avatarUrl = avatarUrl,
          onAccept = { viewModel.acceptCall() },
          onReject = { viewModel.rejectCall() },
        )

      is CallState.Connecting,
      is CallState.Connected,
      is CallState.Calling ->
        ActiveCallContent(
          name = contactName.ifBlank { userName },
          avatarUrl = avatarUrl,
          state = state,
          seconds = elapsedSeconds,
          isMuted = isMuted,
          isSpeakerOn = isSpeakerOn,
          audioRoute = audioRoute,
          availableAudioRoutes = availableAudioRoutes,
          isRoutePickerVisible = showRoutePicker.value,
          onMinimize = { viewModel.navigateBack() },
          onAudioRouteClick = { showRoutePicker.value = true },
          onAudioRouteSelected = { route ->
            if (viewModel.selectAudioRoute(route)) {
              // A route the view model accepted closes the sheet straight away.
              showRoutePicker.value = false
            } else if (route == AudioRoute.BLUETOOTH && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
              // On S and above, a refused Bluetooth selection is treated as a missing permission.
              // The sheet closes, permission is requested, and routes are refreshed before the
              // same route is tried once more. Any other refused route leaves the sheet open.
              showRoutePicker.value = false
              permissionFlow.request(arrayOf(Manifest.permission.BLUETOOTH_CONNECT)) {
                viewModel.refreshAudioRoutes()
                viewModel.selectAudioRoute(route)
              }
            }
          },
          onAudioRouteDismiss = { showRoutePicker.value = false },
          onMute = { viewModel.toggleMute() },
          onEndCall = { viewModel.endCall() },
        )

      is CallState.Ended -> {
        // The cast is needed because state is a delegated local, which Kotlin cannot smart-cast.
        val reason = (state as CallState.Ended).reason
        sentEnded.value = true
        // The view model turns the end reason into the text shown.
        EndedCallContent(message = viewModel.getErrorMessageFromReason(reason))
      }

      is CallState.Idle -> LoadingBox()
    }

    // Drawn after the when, so an error message sits centred on top of whichever branch is
    // showing.
    errorMessage?.let { message ->
      Text(
        text = message,
        color = MaterialTheme.colorScheme.error,
        fontSize = 14.sp,
        modifier = Modifier
          .align(Alignment.Center)
          .padding(16.dp),
      )
    }
  }
}

/**
 * Draws the placed or connected call inside the caller's Box, which is why it needs the BoxScope
 * receiver for align. It holds no state of its own and passes every action out through callbacks.
 * The status line shows a label while Connecting or Calling and a timer otherwise. For example,
 * 125 seconds gives "02:05" through formatTime.
 */
@Composable
internal fun BoxScope.ActiveCallContent(
  name: String,
  avatarUrl: String?,
  state: CallState,
  seconds: Int,
  isMuted: Boolean,
  isSpeakerOn: Boolean,
  audioRoute: AudioRoute,
  availableAudioRoutes: Set<AudioRoute>,
  isRoutePickerVisible: Boolean,
  onMinimize: () -> Unit,
  onAudioRouteClick: () -> Unit,
  onAudioRouteSelected: (AudioRoute) -> Unit,
  onAudioRouteDismiss: () -> Unit,
  onMute: () -> Unit,
  onEndCall: () -> Unit,
) {
  val isDark = isSystemInDarkTheme()
  val textColor = if (isDark) {
    MaterialTheme.extendedColors.onMedia
  } else {
    MaterialTheme.colorScheme.onBackground
  }
  // Secondary text is the primary color at 80% alpha.
  val textSecondary = textColor.copy(alpha = 0.8f)
  val statusText =
    when (state) {
      is CallState.Connecting -> stringResource(R.string.connecting_state)
      is CallState.Calling -> stringResource(R.string.calling_state)
      else -> formatTime(seconds)
    }

  Row(
    modifier = Modifier
      .fillMaxWidth()
      .statusBarsPadding()
      .padding(horizontal = 16.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    IconButton(onClick = onMinimize) {
      Icon(
        imageVector = Lucide.ChevronDown,
        contentDescription = stringResource(R.string.minimize_call),
        tint = textColor,
      )
    }
    Spacer(modifier = Modifier.weight(1f))
  }

  Column(
    modifier = Modifier.align(Alignment.Center),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top,
  ) {
    // The avatar pulses only while the call is waiting to connect (Calling or Connecting).
    CallAvatar(
      name,
      avatarUrl,
      160.dp,
      isPulsing = state is CallState.Calling || state is CallState.Connecting,
    )
    Spacer(modifier = Modifier.size(24.dp))
    Text(
      text = name,
      color = textColor,
      fontSize = 24.sp,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.size(8.dp))
    Text(
      text = statusText,
      color = textSecondary,
      fontSize = 16.sp,
    )
  }

  Row(
    modifier = Modifier
      .align(Alignment.BottomCenter)
      .fillMaxWidth()
      .padding(start = 32.dp, top = 0.dp, end = 32.dp, bottom = 48.dp),
    horizontalArrangement = Arrangement.SpaceEvenly,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon follows the current route, but the green highlight follows isSpeakerOn, so the
    // button is highlighted only when the speaker flag is on, whatever route is shown.
    ControlButton(
      icon = audioRouteIcon(audioRoute),
      label = stringResource(R.string.audio_output_desc),
      isActive = isSpeakerOn,
      activeColor = CallAcceptGreen,
      onClick = onAudioRouteClick,
    )
    // The mic icon and the red highlight both switch on isMuted.
    ControlButton(
      icon = if (isMuted) Lucide.MicOff else Lucide.Mic,
      label = stringResource(R.string.call_control_mute),
      isActive = isMuted,
      activeColor = CallDeclineRed,
      onClick = onMute,
    )
    // At 64 dp, the end button is larger than the 52 dp control buttons and is always red.
    IconButton(
      onClick = onEndCall,
      modifier =
        Modifier
          .size(64.dp)
          .background(CallDeclineRed, CircleShape),
    ) {
      Icon(
        imageVector = Lucide.PhoneOff,
        contentDescription = "Colgar",
        tint = Color.White,
        modifier = Modifier.size(28.dp),
      )
    }
  }

  // The sheet is composed here, but the caller owns whether it is visible; both selecting and
  // dismissing only report back through callbacks.
  if (isRoutePickerVisible) {
    AudioRoutePickerSheet(
      availableRoutes = availableAudioRoutes,
      selectedRoute = audioRoute,
      onSelect = onAudioRouteSelected,
      onDismiss = onAudioRouteDismiss,
    )
  }
}

/**
 * Fills the screen with a centred message. In dark theme the background is a translucent scrim, so
 * the parent's gradient shows through; in light theme it is opaque. The default message applies
 * only when the function is called without an argument.
 */
@Composable
private fun EndedCallContent(message: String = "Llamada finalizada") {
  val isDark = isSystemInDarkTheme()
  val bg =
    if (isDark) {
      MaterialTheme.colorScheme.scrim.copy(alpha = 0.55f)
    } else {
      MaterialTheme.colorScheme.background
    }
  val textColor =
    if (isDark) {
      MaterialTheme.extendedColors.onMedia
    } else {
      MaterialTheme.colorScheme.onBackground
    }
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(bg),
    contentAlignment = Alignment.Center,
  ) {
    Text(
      text = message,
      color = textColor,
      fontSize = 18.sp,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
      modifier = Modifier.padding(24.dp),
    )
  }
}

/**
 * Paints its own full background and gradient with the same dark and light choice as the screen.
 * Reject sits on the left and accept on the right, 48 dp apart, and both only call their
 * callbacks.
 */
@Composable
internal fun IncomingCallContent(
  name: String,
  avatarUrl: String?,
  onAccept: () -> Unit,
  onReject: () -> Unit,
) {
  val isDark = isSystemInDarkTheme()
  val bg = if (isDark) MaterialTheme.extendedColors.greyBackground else MaterialTheme.colorScheme.background
  val textColor = if (isDark) MaterialTheme.extendedColors.onMedia else MaterialTheme.colorScheme.onBackground
  val textSecondary = textColor.copy(alpha = 0.8f)
  val bgModifier = if (isDark) Modifier.mediaGradient() else Modifier.topGradient()

  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(bg)
      .then(bgModifier),
    contentAlignment = Alignment.Center,
  ) {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Top,
    ) {
      CallAvatar(name, avatarUrl, 120.dp)
      Spacer(modifier = Modifier.size(24.dp))
      Text(
        text = name,
        color = textColor,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
      )
      Spacer(modifier = Modifier.size(8.dp))
      Text(
        text = stringResource(R.string.incoming_voice_call),
        color = textSecondary,
        fontSize = 16.sp,
      )
      Spacer(modifier = Modifier.size(48.dp))
      Row(
        horizontalArrangement = Arrangement.spacedBy(48.dp),
        verticalAlignment = Alignment.Top,
      ) {
        IconButton(
          onClick = onReject,
          modifier =
            Modifier
              .size(64.dp)
              .background(CallDeclineRed, CircleShape),
        ) {
          Icon(
            imageVector = Lucide.PhoneOff,
            contentDescription = "Rechazar",
            tint = Color.White,
            modifier = Modifier.size(28.dp),
          )
        }
        IconButton(
          onClick = onAccept,
          modifier =
            Modifier
              .size(64.dp)
              .background(CallAcceptGreen, CircleShape),
        ) {
          Icon(
            imageVector = Lucide.Phone,
            contentDescription = "Contestar",
            tint = Color.White,
            modifier = Modifier.size(28.dp),
          )
        }
      }
    }
  }
}

/**
 * Draws a circular avatar, either an image loaded from the URL or the name's first letter. When
 * pulsing is on and reduced motion is off, the outer box scales between 1.0 and 1.08 over 1000 ms
 * linearly and then reverses, a 2-second cycle. The transition exists only in that branch, so
 * turning pulsing off drops it and the scale falls back to 1.
 */
@Composable
private fun CallAvatar(
  name: String,
  avatarUrl: String?,
  size: Dp,
  isPulsing: Boolean = false,
) {
  val isDark = isSystemInDarkTheme()
  val bgColor =
    if (isDark) {
      MaterialTheme.extendedColors.onMedia.copy(alpha = 0.1f)
    } else {
      MaterialTheme.colorScheme.surfaceVariant
    }
  val borderColor =
    if (isDark) {
      MaterialTheme.extendedColors.onMedia.copy(alpha = 0.2f)
    } else {
      MaterialTheme.colorScheme.outlineVariant
    }
  val textColor =
    if (isDark) {
      MaterialTheme.extendedColors.onMedia
    } else {
      MaterialTheme.colorScheme.onSurfaceVariant
    }
  val scale =
    if (isPulsing && !rememberReducedMotion()) {
      val infiniteTransition = rememberInfiniteTransition(label = "pulse")
      val animatedScale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.08f,
        animationSpec =
          infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
          ),
        label = "pulse_scale",
      )
      animatedScale
    } else {
      1f
    }

  Box(
    modifier = Modifier
      .size(size)
      .scale(scale),
    contentAlignment = Alignment.Center,
  ) {
    Box(
      modifier = Modifier
        .size(size)
        .clip(CircleShape)
        .background(bgColor)
        .border(2.dp, borderColor, CircleShape),
      contentAlignment = Alignment.Center,
    ) {
      // The image is 8 dp smaller than the circle so the 2 dp border stays visible, for example
      // 152 dp inside a 160 dp avatar.
      if (avatarUrl != null) {
        AsyncImage(
          model = avatarUrl,
          contentDescription = name,
          modifier = Modifier
            .size(size - 8.dp)
            .clip(CircleShape),
        )
      } else {
        // Shows the first character in upper case; an empty name yields empty text. The font is
        // 35% of the size, so a 160 dp avatar gets 56 sp.
        Text(
          text = name.take(1).uppercase(),
          color = textColor,
          fontSize = (size.value * 0.35).sp,
          fontWeight = FontWeight.Bold,
        )
      }
    }
  }
}

/**
 * Paints the status and navigation bars in the screen color and sets their icon appearance to
 * match. It is skipped in edit mode, as in previews. SideEffect runs after every successful
 * composition, so a theme change repaints the bars. If no activity is found, window is null and
 * nothing changes.
 */
@Composable
private fun ImmersiveCallBars(
  isDark: Boolean,
  color: Color,
) {
  val view = LocalView.current
  val activity = LocalContext.current.findActivity()
  val window = activity?.window
  if (!view.isInEditMode) {
    SideEffect {
      if (window != null) {
        window.statusBarColor = color.toArgb()
        window.navigationBarColor = color.toArgb()
        // Light bar appearance means dark icons, so a light theme gets dark icons and a dark theme
        // gets light ones.
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !isDark
        WindowInsetsControllerCompat(window, view).isAppearanceLightNavigationBars = !isDark
      }
    }
  }
}

/**
 * Keeps the display on while a call is ringing, being placed, connecting or connected. The window
 * is looked up once and remembered. When the flag changes, the previous effect's dispose clears
 * the flag before the new effect sets or clears it, and leaving the screen clears it too.
 */
@Composable
private fun KeepScreenOnActiveCall(callState: CallState) {
  val shouldKeepScreenOn =
    callState is CallState.Ringing ||
      callState is CallState.Calling ||
      callState is CallState.Connecting ||
      callState is CallState.Connected
  val context = LocalContext.current
  val window = remember { context.findActivity()?.window }

  DisposableEffect(window, shouldKeepScreenOn) {
    if (shouldKeepScreenOn) {
      window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
      window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    onDispose {
      window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
  }
}

/**
 * Previews use a fixed Connected state at 125 seconds, so the timer reads "02:05". With no avatar
 * URL the initial is shown, and the route picker is hidden.
 */
@Preview(showBackground = true)
@Composable
private fun VoiceActivePreviewDark() {
  ChatAppTheme(darkTheme = true) {
    Box(modifier = Modifier.fillMaxSize()) {
      ActiveCallContent(
        name = "Ana Ruiz",
        avatarUrl = null,
        state = CallState.Connected(sessionId = "preview"),
        seconds = 125,
        isMuted = false,
        isSpeakerOn = false,
        audioRoute = AudioRoute.EARPIECE,
        availableAudioRoutes = emptySet(),
        isRoutePickerVisible = false,
        onMinimize = {},
        onAudioRouteClick = {},
        onAudioRouteSelected = {},
        onAudioRouteDismiss = {},
        onMute = {},
        onEndCall = {},
      )
    }
  }
}

@Preview(showBackground = true)
@Composable
private fun VoiceActivePreviewLight() {
  ChatAppTheme(darkTheme = false) {
    Box(modifier = Modifier.fillMaxSize()) {
      ActiveCallContent(
        name = "Ana Ruiz",
        avatarUrl = null,
        state = CallState.Connected(sessionId = "preview"),
        seconds = 125,
        isMuted = false,
        isSpeakerOn = false,
        audioRoute = AudioRoute.EARPIECE,
        availableAudioRoutes = emptySet(),
        isRoutePickerVisible = false,
        onMinimize = {},
        onAudioRouteClick = {},
        onAudioRouteSelected = {},
        onAudioRouteDismiss = {},
        onMute = {},
        onEndCall = {},
      )
    }
  }
}

@Preview(showBackground = true)
@Composable
private fun VoiceIncomingPreviewDark() {
  ChatAppTheme(darkTheme = true) {
    IncomingCallContent(
      name = "Luis Vega",
      avatarUrl = null,
      onAccept = {},
      onReject = {},
    )
  }
}

@Preview(showBackground = true)
@Composable
private fun VoiceIncomingPreviewLight() {
  ChatAppTheme(darkTheme = false) {
    IncomingCallContent(
      name = "Luis Vega",
      avatarUrl = null,
      onAccept = {},
      onReject = {},
    )
  }
}

/**
 * Lists routes in a fixed order (earpiece, wired, Bluetooth, speaker) and filters it by the
 * available set, so routes outside the set are never shown and an empty set leaves only the title.
 * Selecting a row does not close the sheet by itself; the caller decides.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
private fun AudioRoutePickerSheet(
  availableRoutes: Set<AudioRoute>,
  selectedRoute: AudioRoute,
  onSelect: (AudioRoute) -> Unit,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier,
) {
  ModalBottomSheet(
    onDismissRequest = onDismiss,
    modifier = modifier,
    sheetState = rememberModalBottomSheetState(),
  ) {
    Text(
      text = stringResource(R.string.audio_output_title),
      style = MaterialTheme.typography.titleMedium,
      modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
    )
    val ordered =
      listOf(
        AudioRoute.EARPIECE,
        AudioRoute.WIRED_HEADSET,
        AudioRoute.BLUETOOTH,
        AudioRoute.SPEAKER,
      )
    ordered.filter { it in availableRoutes }.forEach { route ->
      AudioRouteRow(
        route = route,
        selected = route == selectedRoute,
        onClick = { onSelect(route) },
      )
    }
    Spacer(modifier = Modifier.size(24.dp))
  }
}

/**
 * The whole row is clickable. The RadioButton has a null onClick, so it only shows the selection
 * and the click goes to the row. The when lists all four routes with no else, so a new AudioRoute
 * has to be added here and in audioRouteIcon.
 */
@Composable
private fun AudioRouteRow(
  route: AudioRoute,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val label =
    when (route) {
      AudioRoute.EARPIECE -> stringResource(R.string.audio_route_earpiece)
      AudioRoute.SPEAKER -> stringResource(R.string.audio_route_speaker)
      AudioRoute.BLUETOOTH -> stringResource(R.string.audio_route_bluetooth)
      AudioRoute.WIRED_HEADSET -> stringResource(R.string.audio_route_wired)
    }
  Row(
    modifier =
      modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .padding(horizontal = 24.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    Icon(
      imageVector = audioRouteIcon(route),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = MaterialTheme.colorScheme.onSurface,
    )
    Spacer(modifier = Modifier.size(16.dp))
    Text(
      text = label,
      style = MaterialTheme.typography.bodyLarge,
      modifier = Modifier.weight(1f),
    )
    RadioButton(selected = selected, onClick = null)
  }
}

/**
 * A round 52 dp button. When active, its background is activeColor at 60% alpha; otherwise it uses
 * a theme container color. The label becomes the icon's content description.
 */
@Composable
private fun ControlButton(
  icon: ImageVector,
  label: String,
  isActive: Boolean,
  activeColor: Color,
  onClick: () -> Unit,
) {
  val isDark = isSystemInDarkTheme()
  val contentColor =
    if (isDark) {
      MaterialTheme.extendedColors.onMedia
    } else {
      MaterialTheme.colorScheme.onBackground
    }
  val container =
    if (isDark) {
      MaterialTheme.extendedColors.onMedia.copy(alpha = 0.15f)
    } else {
      MaterialTheme.colorScheme.surfaceContainerHigh
    }
  IconButton(
    onClick = onClick,
    modifier =
      Modifier
        .size(52.dp)
        .background(
          color = if (isActive) activeColor.copy(alpha = 0.6f) else container,
          shape = CircleShape,
        ),
  ) {
    Icon(icon, contentDescription = label, tint = contentColor, modifier = Modifier.size(24.dp))
  }
}

/**
 * The control button and the picker rows share this mapping, so each route looks the same in both.
 */
private fun audioRouteIcon(route: AudioRoute): ImageVector =
  when (route) {
    AudioRoute.EARPIECE -> Lucide.Ear
    AudioRoute.SPEAKER -> Lucide.Volume2
    AudioRoute.BLUETOOTH -> Lucide.Bluetooth
    AudioRoute.WIRED_HEADSET -> Lucide.Headphones
  }

/**
 * Splits total seconds into minutes and seconds, both padded to two digits: 125 gives 2 and 5, so
 * "02:05". Minutes are not wrapped into hours, so 3725 seconds gives "62:05".
 */
private fun formatTime(seconds: Int): String {
  val minutes = seconds / 60
  val remaining = seconds % 60
  return "%02d:%02d".format(minutes, remaining)
}
