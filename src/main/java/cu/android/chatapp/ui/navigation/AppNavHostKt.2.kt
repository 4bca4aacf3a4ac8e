package cu.android.chatapp.ui.navigation

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import cu.android.chatapp.MainActivity
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.ui.screens.auth.AuthViewModel
import cu.android.chatapp.ui.screens.auth.CompleteProfileScreen
import cu.android.chatapp.ui.screens.auth.PhoneVerifyScreen
import cu.android.chatapp.ui.screens.auth.RegisterScreen
import cu.android.chatapp.ui.screens.auth.VersionStatus
import cu.android.chatapp.ui.screens.auth.WelcomeScreen
import cu.android.chatapp.ui.share.SharedContent

fun readAuthState(state: State<AuthState>) = state.value

private fun readBooleanFlag(state: State<Boolean>) = state.value

fun readDeepLink(state: State<String>) = state.value

fun readSharedContent(state: State<SharedContent?>) = state.value

private fun readCallState(state: State<CallState>) = state.value

private fun readSessionId(state: MutableState<String>) = state.value

private fun writeSessionId(state: MutableState<String>, value: String) {
    state.value = value
}

private fun readIncomingCall(state: State<MainActivity.Companion.IncomingCallLaunch?>) = state.value

private fun readPendingJoin(state: State<Pair<String, String>?>) = state.value

private fun readVersionStatus(state: State<VersionStatus>) = state.value

private fun readPendingText(state: State<String?>) = state.value

private fun AppNavHostPrimaryAction(model: AuthViewModel) {
    model.logout()
}

private fun noOpAction() = Unit

@Composable
private fun ChatAppShellContent(
    navController: NavHostController,
    requestAllPermissions: () -> Unit,
    model: AuthViewModel,
    authState: State<AuthState>,
    flag: State<Boolean>,
    versionStatus: State<VersionStatus>,
    pendingText: State<String?>,
) {
    // Each State is read here, inside a composable, so a change to any of them recomposes this
    // shell. AppNavHost receives plain values, not State holders.
    AppNavHost(
        navController,
        readAuthState(authState),
        readBooleanFlag(flag),
        readVersionStatus(versionStatus),
        readPendingText(pendingText),
        requestAllPermissions,
        { model.dismissUpdatePrompt() },
    )
}

// Evita abrir dos veces la pantalla de la misma llamada entrante.
private fun openCallScreen(
    navController: NavHostController,
    handledSessionId: MutableState<String>,
    ringing: CallState.Ringing,
) {
    // The session id is stored before navigating, so if navigate throws, the same session is not
    // retried. Only a ringing state with a different session id opens a screen again.
    if (readSessionId(handledSessionId) == ringing.sessionId) return
    writeSessionId(handledSessionId, ringing.sessionId)
    // Only CallType.VIDEO opens the video screen. Every other call type opens the voice screen.
    val destination: Any =
        if (ringing.callType == CallType.VIDEO) VideoCallRoute(ringing.jid)
        else VoiceCallRoute(ringing.jid)
    // A failed navigate is only logged, and no call screen appears for that session.
    try {
        navController.navigate(destination)
    } catch (error: Exception) {
        Log.w("AppNavHost", "incoming call navigate failed", error)
    }
}

private fun NavGraphBuilder.authGraph(navController: NavHostController) {
    // Navigating to AuthGraph lands on WelcomeRoute.
    navigation<AuthGraph>(startDestination = WelcomeRoute) {
        composable<WelcomeRoute> { WelcomeScreen(navController) }
        composable<PhoneVerifyRoute> { PhoneVerifyScreen(navController) }
        composable<RegisterRoute> { RegisterScreen(navController) }
        composable<CompleteProfileRoute> { CompleteProfileScreen(navController) }
    }
}
