/*
 * Sends a pending shared item to the share-target screen when shouldNavigateToShareTarget allows,
 * then consumes it from PendingShareHolder. Reruns whenever the pending share or auth state
 * changes.
 */
package cu.android.chatapp.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import cu.android.chatapp.ui.share.PendingShareHolder
import cu.android.chatapp.ui.share.SharedContent
import kotlinx.coroutines.flow.first

@Composable
internal fun chatAppShellShareEffect(
    navController: NavHostController,
    pendingShare: State<SharedContent?>,
    authState: State<AuthState>,
) {
    LaunchedEffect(pendingShare.value, authState.value) {
        // Nothing to do while no share is pending.
        val shared = pendingShare.value ?: return@LaunchedEffect
        if (shouldNavigateToShareTarget(shared, authState.value)) {
            // The signed-in graph is set when its NavHost is laid out, after this effect starts.
            navController.currentBackStackEntryFlow.first { navController.graph.findNode<HomeGraph>() != null }
            // URIs are turned into strings for the route's list argument.
            navController.navigate(
                ShareTargetRoute(
                    shared.uris.map { it.toString() },
                    shared.text,
                ),
            ) {
                popUpTo<ChatsListRoute> { inclusive = false }
            }
            // Consumed only after navigating, so a share waiting for sign-in survives until the
            // signed-in graph is ready.
            PendingShareHolder.consume()
        }
    }
}
