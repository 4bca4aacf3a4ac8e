/*
 * Holds navigation state over one NavHostController for Compose: the current destination,
 * bottom-bar visibility, and guarded navigate and pop calls. The guarded calls share one
 * isNavigating flag, which the listener from ObserveNavigationReset clears on each destination
 * change, and rememberChatAppState keeps one instance per controller.
 */
package cu.android.chatapp.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

class ChatAppState(
    val navController: NavHostController,
) {
    /**
     * Blocks repeated taps; a destination change clears it, as does a safe call that changes
     * nothing, so ObserveNavigationReset must stay composed or every later safe call is ignored.
     */
    private var isNavigating = false

    @Composable
    fun ObserveNavigationReset() {
        // Keyed on navController, so if the controller changes the old listener is removed and a
        // new one is added.
        DisposableEffect(navController) {
            val listener = NavController.OnDestinationChangedListener { _, _, _ ->
                isNavigating = false
            }
            navController.addOnDestinationChangedListener(listener)
            onDispose {
                navController.removeOnDestinationChangedListener(listener)
            }
        }
    }

    /**
     * Compared with each destination's route string in shouldShowBottomBar.
     */
    private val topLevelRoutes = listOf(
        ChatsListRoute::class.qualifiedName,
        GroupListRoute::class.qualifiedName,
        CallListRoute::class.qualifiedName,
        SettingsMenuRoute::class.qualifiedName,
    )

    val currentDestination: NavDestination?
        @Composable get() = navController.currentBackStackEntryAsState().value?.destination

    val shouldShowBottomBar: Boolean
        @Composable get() {
            val destination = currentDestination ?: return false
            // Checks parent graphs too, so a destination nested under a top-level route still
            // shows the bar.
            return destination.hierarchy.any { node ->
                node.route in topLevelRoutes
            }
        }

    /**
     * Only an exception clears the flag here; a successful navigate leaves it set until the
     * listener fires.
     */
    fun navigateSafely(route: Any, builder: (NavOptionsBuilder.() -> Unit)? = null) {
        if (isNavigating) return
        isNavigating = true
        try {
            if (builder != null) {
                navController.navigate(route, builder)
            } else {
                navController.navigate(route)
            }
        } catch (e: Throwable) {
            isNavigating = false
            throw e
        }
    }

    /**
     * Not guarded by isNavigating; saves the state of entries popped up to the start destination
     * and restores any state saved for the target tab.
     */
    fun navigateToTab(destination: Any) {
        navController.navigate(destination) {
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
    }

    /**
     * Returns false when blocked or when nothing was popped; only the second case clears the flag.
     */
    fun popBackStackSafely(): Boolean {
        if (isNavigating) return false
        isNavigating = true
        val popped = navController.popBackStack()
        if (!popped) isNavigating = false
        return popped
    }
}

@Composable
fun rememberChatAppState(
    navController: NavHostController = rememberNavController(),
): ChatAppState {
    // A new controller yields a new instance with a fresh flag.
    return remember(navController) {
        ChatAppState(navController)
    }
}
