/*
 * Opens a pending group-chat link once the user is signed in, then clears MainActivity's pending
 * value; reruns on link or auth change.
 */
package cu.android.chatapp.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import cu.android.chatapp.MainActivity
import kotlinx.coroutines.flow.first

@Composable
internal fun chatAppShellDeepLinkEffect(
    navController: NavHostController,
    deepLink: State<String?>,
    authState: State<AuthState>,
) {
    // Keyed on both values, so a link arriving before sign-in is handled once authentication
    // completes.
    LaunchedEffect(deepLink.value, authState.value) {
        val link = deepLink.value
        if (link != null && authState.value == AuthState.AUTHENTICATED) {
            // The signed-in graph is set when its NavHost is laid out, after this effect starts.
            navController.currentBackStackEntryFlow.first { navController.graph.findNode<HomeGraph>() != null }
            // Pops back to ChatsListRoute, keeping it, so the chat sits above the list.
            navController.navigate(GroupChatRoute(link)) {
                popUpTo<ChatsListRoute> { inclusive = false }
            }
            MainActivity.pendingJoinRoom.value = null
        }
    }
}
