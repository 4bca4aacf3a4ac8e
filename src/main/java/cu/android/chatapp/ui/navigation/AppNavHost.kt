package cu.android.chatapp.ui.navigation

import android.net.Uri
import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.window.layout.WindowMetricsCalculator
import cu.android.chatapp.MainActivity
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.service.XmppConnectionService
import cu.android.chatapp.ui.adaptive.AppWindowSizeClass
import cu.android.chatapp.ui.adaptive.LocalWindowSizeClass
import cu.android.chatapp.ui.adaptive.toSizeClass
import cu.android.chatapp.ui.screens.auth.AuthViewModel
import cu.android.chatapp.ui.screens.call.CallViewModel
import cu.android.chatapp.ui.share.PendingShareHolder
import cu.android.chatapp.ui.theme.LocalConversoColors
import java.util.Objects

@Composable
fun ChatAppShell() {
    val navController = rememberNavController()

    // Auth, profile-completion and version state observed for the whole shell.
    val authViewModel: AuthViewModel = hiltViewModel()
    val authState by authViewModel.authState.collectAsStateWithLifecycle()
    // collectAsStateWithLifecycle collects these flows only while the lifecycle is at least
    // STARTED.
    val isWaitingCompleteProfile by authViewModel.isWaitingCompleteProfile.collectAsStateWithLifecycle()
    val versionState by authViewModel.versionState.collectAsStateWithLifecycle()
    val versionDownloadUrl by authViewModel.versionDownloadUrl.collectAsStateWithLifecycle()

    // Re-reads the auth values whenever either of them changes; nothing else is done here.
    LaunchedEffect(isWaitingCompleteProfile, authState) {
        isWaitingCompleteProfile
        Objects.toString(authState)
    }

    val context = androidx.compose.ui.platform.LocalContext.current

    // ── Deep-link join-room handling ──────────────────────────────────────────
    val pendingJoinRoom by
        cu.android.chatapp.MainActivity.pendingJoinRoomFlow.collectAsStateWithLifecycle()
    androidx.compose.runtime.LaunchedEffect(pendingJoinRoom, authState) {
    }

    // Handle share-to-app deep links via PendingShareHolder.
    val pendingShare by PendingShareHolder.pending.collectAsStateWithLifecycle()
    androidx.compose.runtime.LaunchedEffect(pendingShare, authState) {
    }

    androidx.compose.runtime.LaunchedEffect(authState) {
        // Start / stop the background connection service based on auth state.
        when (authState) {
            // Any other auth state leaves the service as it is.
            AuthState.AUTHENTICATED ->
                XmppConnectionService.start(context)
            AuthState.UNAUTHENTICATED ->
                XmppConnectionService.stop(context)
            else -> Unit
        }
    }
    // Remembered so children receive the same lambda instance on every recomposition.
    val onLogout = remember(authViewModel) { { authViewModel.logout() } }
    val noOpAction = remember { {} }

    // ── Global call state → navigate to CallScreen when a call is Ringing ────
    val callViewModel: CallViewModel = hiltViewModel()
    val callState by callViewModel.callState.collectAsStateWithLifecycle()
    // Tracks the sessionId that we already opened the call screen for.
    // This prevents a second ringing event during the same call from re-navigating.
    var lastOpenedCallSessionId by remember { mutableStateOf<String?>(null) }

    // Opens the voice or video call screen once per ringing session.
    fun openCallScreen(ringing: CallState.Ringing) {
        // Both the Ringing observer and the incoming-call launch call this for the same session;
        // this guard means only the first of them navigates.
        if (lastOpenedCallSessionId == ringing.sessionId) return
        // The session is marked before navigating, so a navigate call that throws is not retried
        // for that session.
        lastOpenedCallSessionId = ringing.sessionId
        val route = if (ringing.callType == CallType.VIDEO) {
            VideoCallRoute(ringing.sessionId)
        } else {
            VoiceCallRoute(ringing.sessionId)
        }
        // A failed navigation is swallowed; the call state itself is unchanged.
        try { navController.navigate(route) } catch (_: Exception) { }
    }

    // Open the call screen when a call starts ringing; forget the opened
    // session once the call is idle or ended.
    androidx.compose.runtime.LaunchedEffect(callState) {
        // A state that is neither Ringing, Idle nor Ended keeps the remembered session, so a later
        // Ringing event for the same call does not reopen its screen.
        val current = callState
        if (current is CallState.Ringing) {
            openCallScreen(current)
        } else if (current is CallState.Idle || current is CallState.Ended) {
            // Reset so the next call can open its own screen.
            lastOpenedCallSessionId = null
        }
    }

    // ── Incoming-call launch ──────────────────────────────────────────────────
    val pendingIncoming by cu.android.chatapp.MainActivity.pendingIncomingCallFlow
        .collectAsStateWithLifecycle()
    androidx.compose.runtime.LaunchedEffect(pendingIncoming) {
        val launch = pendingIncoming ?: return@LaunchedEffect
        val sid = launch.sessionId
        // The launch is cleared before the session check, so a stale launch is dropped rather than
        // retried when callState changes.
        cu.android.chatapp.MainActivity.pendingIncomingCall.value = null

        // The launch is always consumed, but the call screen is only opened for a
        // Ringing call whose sessionId matches it; a stale launch is ignored.
        val liveCall = callState
        // A launch without a sessionId never opens a screen, even while a call is ringing.
        if (liveCall is CallState.Ringing && sid != null && liveCall.sessionId == sid) {
            openCallScreen(liveCall)
        } else {
            Log.d("AppNavHost", "ignoring stale incoming-call launch sessionId=$sid")
        }
    }

    // ── Call answered ─────────────────────────────────────────────────────────
    // Navigate to the right screen and accept in one step.
    val pendingAccept by cu.android.chatapp.MainActivity.pendingAcceptCallFlow
        .collectAsStateWithLifecycle()
    androidx.compose.runtime.LaunchedEffect(pendingAccept) {
        // callType arrives as a plain string, so only the exact value "VIDEO" selects video here;
        // a live Ringing call of type VIDEO also selects it, whatever the string says.
        val (sessionId, callType) = pendingAccept ?: return@LaunchedEffect
        val onVideo = callType == "VIDEO" ||
            (callState as? CallState.Ringing)?.callType ==
                cu.android.chatapp.domain.model.CallType.VIDEO
        val route = if (onVideo) VideoCallRoute(sessionId) else VoiceCallRoute(sessionId)
        // Navigate first so a CallScreen is already on-screen when the call is accepted.
        try { navController.navigate(route) } catch (_: Exception) { }
        // Clearing the holder re-keys this effect with null, which returns at once, so one accept
        // request is handled once.
        cu.android.chatapp.MainActivity.pendingAcceptCall.value = null
        // Accept unless the call has already ended or moved past Ringing,
        // in which case the navigation above simply shows its screen.
        if (callState is CallState.Ringing) callViewModel.acceptCall()
    }

    // Recomputed whenever the configuration changes (e.g. on rotation).
    val configuration = androidx.compose.ui.platform.LocalConfiguration.current
    // Read the Activity explicitly instead of LocalContext (the base Context) —
    // WindowMetricsCalculator needs an Activity.
    val activity = LocalActivity.current
    // Re-measured only when the configuration changes; without an Activity the shell falls back to
    // Compact.
    val windowSizeClass = remember(configuration) {
        activity?.let {
            WindowMetricsCalculator.getOrCreate()
                .computeCurrentWindowMetrics(it)
                .toSizeClass()
        } ?: AppWindowSizeClass.Compact
    }
    // Every destination below reads the size class through LocalWindowSizeClass rather than
    // measuring the window itself.
    androidx.compose.runtime.CompositionLocalProvider(
        LocalWindowSizeClass provides windowSizeClass,
    ) {
    // One duration in milliseconds for all four transitions. Exit and pop-enter move only a
    // quarter of the width: on a 1080 px wide container that is 270 px, while the other screen
    // slides the full 1080 px.
    val slideDuration = 280
    NavHost(
        navController = navController,
        startDestination = "chats",
        enterTransition = {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(slideDuration))
        },
        exitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(slideDuration), targetOffset = { it / 4 })
        },
        popEnterTransition = {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(slideDuration), initialOffset = { it / 4 })
        },
        popExitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(slideDuration))
        },
    ) {
        // This route must match startDestination above, or NavHost has no start screen.
        composable("chats") { }
    }
    } // end CompositionLocalProvider
}

private const val UPDATE_URL = "https://updates.example/app"

@Composable
private fun ForceUpdateScreen(downloadUrl: String?) {
    // Falls back to UPDATE_URL when downloadUrl is missing or blank.
    val resolvedUrl = downloadUrl?.takeIf { it.isNotBlank() } ?: UPDATE_URL
    val context = androidx.compose.ui.platform.LocalContext.current
    val cUpdate = LocalConversoColors.current
    androidx.compose.material3.Scaffold(containerColor = cUpdate.Background) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Icon(
                imageVector = Icons.Default.Home,
                contentDescription = null,
                modifier = Modifier.size(88.dp),
                tint = cUpdate.TextPrimary,
            )
            // Padding on an empty Spacer sets its size on both sides, so this gap is 32 dp tall.
            Spacer(Modifier.padding(vertical = 16.dp))
            Text(
                text = stringResource(R.string.update_required_title),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = cUpdate.TextPrimary,
                textAlign = TextAlign.Center,
            )
            // This gap is 16 dp tall, 8 dp above and 8 dp below.
            Spacer(Modifier.padding(vertical = 8.dp))
            Text(
                text = stringResource(R.string.update_required_body),
                style = MaterialTheme.typography.bodyMedium,
                color = cUpdate.TextSecondary,
                textAlign = TextAlign.Center,
            )
            // This gap is 48 dp tall before the button.
            Spacer(Modifier.padding(vertical = 24.dp))
            androidx.compose.material3.Button(
                onClick = {
                    context.startActivity(
                        android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(resolvedUrl))
                    )
                },
                colors = ButtonDefaults.buttonColors(containerColor = cUpdate.TextPrimary, contentColor = cUpdate.Background),
                shape = MaterialTheme.shapes.large,
            ) {
                Icon(imageVector = Icons.Default.Settings, contentDescription = null, modifier = Modifier.size(18.dp))
                // This gap is 8 dp wide between the icon and the label.
                Spacer(Modifier.padding(horizontal = 4.dp))
                Text(stringResource(R.string.update_action))
            }
        }
    }
}
