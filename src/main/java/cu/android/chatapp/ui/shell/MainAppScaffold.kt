/*
 * Builds the main app shell around the screen content: a Material scaffold with a navigation rail
 * beside the content on expanded widths and a bottom bar over it otherwise. The rail or bar slides
 * out whenever the global search overlay is open, driven by one shared controller. Route events
 * from the search view model are collected for the shell's lifetime; each one navigates, closes
 * the overlay and resets the search. Badge counts are refreshed on every destination change, and
 * the scaffold padding, connection state and search controller are exposed to descendants through
 * composition locals.
 */
package cu.android.chatapp.ui.shell

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.ui.adaptive.AppWidthSizeClass
import cu.android.chatapp.ui.adaptive.LocalWindowSizeClass
import cu.android.chatapp.ui.components.ConnectionBannerViewModel
import cu.android.chatapp.ui.components.GlobalSearchController
import cu.android.chatapp.ui.components.GlobalSearchOverlay
import cu.android.chatapp.ui.components.GlobalSearchMotionEasing
import cu.android.chatapp.ui.components.LocalConnectionState
import cu.android.chatapp.ui.components.LocalGlobalSearchController
import cu.android.chatapp.ui.components.LocalMainScaffoldPadding
import cu.android.chatapp.ui.components.bar.MainBottomBar
import cu.android.chatapp.ui.components.bar.MainNavigationRail
import cu.android.chatapp.ui.navigation.AuthState
import cu.android.chatapp.ui.navigation.ChatAppState
import cu.android.chatapp.ui.navigation.rememberReducedMotion
import cu.android.chatapp.ui.search.GlobalSearchViewModel

@Composable
fun MainAppScaffold(
    appState: ChatAppState,
    authState: AuthState,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Only the width class picks the layout, and only Expanded gets the rail; any other value
    // falls to the bottom-bar branch.
    val windowSizeClass = LocalWindowSizeClass.current.width

    val connectionVm: ConnectionBannerViewModel = hiltViewModel()
    val connState by connectionVm.connectionState.collectAsStateWithLifecycle()

    val badgesViewModel: BadgesViewModel = hiltViewModel()
    val badges by badgesViewModel.badges.collectAsStateWithLifecycle()

    val currentDestination = appState.currentDestination
    // Keyed on the destination, so the effect restarts with the new value on each navigation and
    // cancels the run for the previous destination.
    LaunchedEffect(currentDestination) {
        badgesViewModel.onDestinationChanged(currentDestination)
    }

    // Single source of truth for the search overlay's open/close state.
    val globalSearchController = remember { GlobalSearchController() }

    // The same instance feeds the route collector below and both overlay branches, so a reset from
    // any of them clears one shared state.
    val globalSearchViewModel: GlobalSearchViewModel = hiltViewModel()
    // Keeps the search UI state subscribed within this composition.
    val globalSearchUiState by globalSearchViewModel.uiState.collectAsStateWithLifecycle()

    // Whether the search overlay is shown; the navigation bar/rail hides while it is.
    val searchVisible = globalSearchController.visible

    val useReducedMotion = rememberReducedMotion()

    // Navigate to routes emitted by the search, then close and reset the overlay.
    LaunchedEffect(Unit) {
        // The collect call suspends for as long as this composition lives. It navigates before
        // closing and resetting, so the overlay stays up until the new route has been requested.
        globalSearchViewModel.routeEventsFlow.collect { route ->
            appState.navigateSafely(route)
            globalSearchController.close()
            globalSearchViewModel.reset()
        }
    }

    // Slide + fade for the navigation bar/rail; under reduced motion, plain fades only.
    val overlayEnter = if (useReducedMotion) {
        fadeIn(animationSpec = tween(durationMillis = 150))
    } else {
        // The offset lambda gets the bar's measured height, so a 80 px bar starts 80 px below its
        // resting place and rises to 0 over 250 ms while fading in.
        slideInVertically(
            animationSpec = tween(durationMillis = 250, easing = GlobalSearchMotionEasing),
            initialOffsetY = { fullHeight -> fullHeight },
        ) + fadeIn(animationSpec = tween(durationMillis = 250))
    }
    val overlayExit = if (useReducedMotion) {
        fadeOut(animationSpec = tween(durationMillis = 120))
    } else {
        // Exits are shorter than entries here: 180 ms against 250 ms, or 120 ms against 150 ms
        // under reduced motion.
        slideOutVertically(
            animationSpec = tween(durationMillis = 180),
            targetOffsetY = { fullHeight -> fullHeight },
        ) + fadeOut(animationSpec = tween(durationMillis = 180))
    }

    // No top or bottom bar is passed and the content insets are zero, so the padding handed to
    // content carries no system-bar space of its own.
    Scaffold(
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        // Expose the scaffold padding, connection state and search controller to descendants.
        CompositionLocalProvider(
            LocalMainScaffoldPadding provides padding,
            LocalConnectionState provides connState,
            LocalGlobalSearchController provides globalSearchController,
        ) {
            if (windowSizeClass == AppWidthSizeClass.Expanded) {
                // Consuming the padding keeps descendant inset modifiers from applying the same
                // space a second time.
                Box(modifier = Modifier.fillMaxSize().consumeWindowInsets(padding)) {
                    Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) {
                        AnimatedVisibility(
                            visible = !searchVisible,
                            enter = overlayEnter,
                            exit = overlayExit,
                        ) {
                            MainNavigationRail(state = appState, badges = badges)
                        }
                        // The weight gives the content whatever width the rail leaves, so it
                        // widens to the full row while the rail is hidden.
                        Box(modifier = Modifier.weight(1f).fillMaxSize()) {
                            content(padding)
                        }
                    }

                    // Overlay spans the whole Row (full screen width)
                    GlobalSearchOverlay(
                        isVisible = searchVisible,
                        viewModel = globalSearchViewModel,
                        onDismiss = { globalSearchController.close(); globalSearchViewModel.reset() },
                    )
                }
            } else {
                Box(modifier = Modifier.fillMaxSize().consumeWindowInsets(padding)) {
                    // Content is drawn first and the bar is aligned on top of it at the bottom, so
                    // the bar overlaps the content rather than shrinking it.
                    content(padding)
                    AnimatedVisibility(
                        visible = !searchVisible,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        enter = overlayEnter,
                        exit = overlayExit,
                    ) {
                        MainBottomBar(state = appState, badges = badges, modifier = Modifier)
                    }
                    // Overlay drawn above the content and the bottom bar
                    GlobalSearchOverlay(
                        isVisible = searchVisible,
                        viewModel = globalSearchViewModel,
                        onDismiss = { globalSearchController.close(); globalSearchViewModel.reset() },
                    )
                }
            }
        }
    }
}
