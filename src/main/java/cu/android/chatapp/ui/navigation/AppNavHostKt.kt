package cu.android.chatapp.ui.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import cu.android.chatapp.ui.components.LinkConfirmationDialog
import cu.android.chatapp.ui.components.UpdateDialog
import cu.android.chatapp.ui.screens.auth.VersionStatus
import cu.android.chatapp.ui.shell.MainAppScaffold

// Routes of the bottom bar tab roots.
private val tabRootRoutes = setOf(
    ChatsListRoute::class.qualifiedName,
    GroupListRoute::class.qualifiedName,
    CallListRoute::class.qualifiedName,
    SettingsMenuRoute::class.qualifiedName,
)

/**
 * Main app NavHost containing all navigation routes.
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    authState: AuthState,
    isBlocked: Boolean = false,
    versionStatus: VersionStatus,
    storeUrl: String?,
    onLogoutComplete: () -> Unit,
    onDismissUpdate: () -> Unit,
) {
    val context = LocalContext.current

    // Show update dialogs above the NavHost for all phases
    if (versionStatus == VersionStatus.UPDATE_REQUIRED) {
        // Composed before the auth branch, so the update prompt appears in every auth state; true
        // marks the update as required, false as optional.
        UpdateDialog(true, storeUrl, onDismissUpdate)
    } else if (versionStatus == VersionStatus.UPDATE_AVAILABLE) {
        UpdateDialog(false, storeUrl, onDismissUpdate)
    }

    when (authState) {
        AuthState.LOADING -> {
            // Loading - show minimal UI while checking auth state
            Scaffold(
                contentWindowInsets = WindowInsets.systemBars,
            ) {
                // Empty content during auth state check
            }
        }
        AuthState.UNAUTHENTICATED -> {
            // Unauthenticated: show auth graph
            Scaffold(
                contentWindowInsets = WindowInsets.systemBars,
            ) { padding ->
                NavHost(
                    navController = navController,
                    startDestination = AuthGraph,
                    modifier = Modifier.padding(padding),
                ) {
                    // The auth graph gets its own NavHost; the main graph is composed only once
                    // authState becomes AUTHENTICATED.
                    authGraph(
                        navController = navController,
                    )
                }
            }
        }
        AuthState.AUTHENTICATED -> {
            // Authenticated: show main graph
            if (isBlocked) {
                // Blocked: back presses are swallowed
                BackHandler(enabled = true) {}

                // A blocked user gets an empty screen with no NavHost, so no route of the main
                // graph can be reached.
                Scaffold(
                    contentWindowInsets = WindowInsets.systemBars,
                ) {
                    // Placeholder content
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        // Empty content
                    }
                }
            } else {
                val appState = rememberChatAppState(navController)

                appState.ObserveNavigationReset()

                // External link awaiting confirmation, kept across configuration changes
                var pendingLinkUrl by rememberSaveable {
                    // Null means no dialog is shown; confirming or dismissing the dialog sets it
                    // back to null.
                    mutableStateOf<String?>(null)
                }

                MainAppScaffold(appState, authState) { _ ->
                    val reducedMotion = rememberReducedMotion()

                    // Tab roots use the tab transitions; other destinations use push/pop transitions
                    val onEnterTabRoot = remember(reducedMotion) {
                        { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
                            if (scope.targetState.destination.isTabRoot())
                                // Only the incoming destination is checked, so entering a tab root
                                // uses the tab transition whatever screen is being left.
                                tabEnter(reducedMotion)
                            else
                                pushEnter(scope, reducedMotion)
                        }
                    }
                    // Keyed on reducedMotion so each lambda is rebuilt only when that setting
                    // changes and the NavHost keeps the same references across recompositions.
                    val onExitTabRoot = remember(reducedMotion) {
                        { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
                            if (scope.initialState.destination.isTabRoot())
                                // Only the outgoing destination is checked, so leaving a tab root
                                // uses the tab exit even when the target is a pushed screen.
                                tabExit(reducedMotion)
                            else
                                pushExit(scope, reducedMotion)
                        }
                    }
                    // Pop transitions share the tab rule but fall back to the pushPop variants, so
                    // going back animates differently from going forward.
                    val onEnterStack = remember(reducedMotion) {
                        { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
                            if (scope.targetState.destination.isTabRoot())
                                tabEnter(reducedMotion)
                            else
                                pushPopEnter(scope, reducedMotion)
                        }
                    }
                    val onExitStack = remember(reducedMotion) {
                        { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
                            if (scope.initialState.destination.isTabRoot())
                                tabExit(reducedMotion)
                            else
                                pushPopExit(scope, reducedMotion)
                        }
                    }

                    // The start destination is HomeGraph, and forward navigation uses push
                    // transitions except at tab roots.
                    NavHost(
                        navController = navController,
                        startDestination = HomeGraph,
                        enterTransition = onEnterTabRoot,
                        exitTransition = onExitTabRoot,
                        popEnterTransition = onEnterStack,
                        popExitTransition = onExitStack,
                    ) {
                        // Links are not opened here; the URL is only stored, and the dialog below
                        // decides whether to open it.
                        authenticatedGraph(
                            navController = navController,
                            onLogout = onLogoutComplete,
                            onExternalLinkRequested = { url -> pendingLinkUrl = url },
                        )
                    }

                    // Render link confirmation dialog at scaffold level, after the NavHost
                    pendingLinkUrl?.let { url ->
                        LinkConfirmationDialog(
                            url = url,
                            onConfirm = { openExternalUrl(navController.context, url); pendingLinkUrl = null },
                            onDismiss = { pendingLinkUrl = null },
                        )
                    }
                }
            }
        }
    }
}
