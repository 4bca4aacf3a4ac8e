/*
 * Shows a thin status bar that slides in while the connection is not authenticated and briefly
 * turns green with a check mark once it is. The current ConnectionState is read from a composition
 * local. A keyed effect maps each new state onto a remembered phase: every non-authenticated state
 * sets Ongoing, and Authenticated following Ongoing sets Success, waits, then sets Hidden.
 * Visibility comes only from the phase, while the colours, icon and label also look at the raw
 * state. For example, Connecting shows a spinner with the connecting label, and Authenticated then
 * shows green for 2000 ms before the bar slides up.
 */
package cu.android.chatapp.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.ConnectionState
import cu.android.chatapp.ui.navigation.rememberReducedMotion
import cu.android.chatapp.ui.theme.InverseOnSurfaceLight
import cu.android.chatapp.ui.theme.InverseSurfaceLight
import cu.android.chatapp.ui.theme.OnSurfaceDark
import cu.android.chatapp.ui.theme.SurfaceContainerHighestDark
import kotlinx.coroutines.delay

/**
 * Fixed success colours, used in both light and dark themes.
 */
private val ConnectedGreen = Color(0xFF0B8043)
private val ConnectedText = Color.White

/**
 * SUCCESS_HOLD_MS is the delay in milliseconds before the success bar hides. COLOR_TRANSITION_MS
 * is the tween duration in milliseconds for both colour animations.
 */
private const val SUCCESS_HOLD_MS = 2000L
private const val COLOR_TRANSITION_MS = 250

/**
 * Persistent connection status indicator.
 *
 * Behavior:
 * - Only becomes visible (slides down) when connection is ongoing or in success state.
 * - In success state (just connected), shows a green bar with a check mark for
 *   [SUCCESS_HOLD_MS], then hides (slides up).
 * - Otherwise stays hidden.
 *
 * Reads the state from [LocalConnectionState].
 */
@Composable
fun ConnectionStatusBar(
    modifier: Modifier = Modifier,
) {
    // Each new value recomposes this function and becomes the key of the effect below.
    val connectionState = LocalConnectionState.current

    // Phase of the "ongoing + success" cycle. Initial = Hidden.
    var phase by remember { mutableStateOf<StatusBarPhase>(StatusBarPhase.Hidden) }

    // When the key changes, Compose cancels the running coroutine and starts a new one. A state
    // change during the success hold therefore skips the Hidden assignment, and the new branch
    // sets the phase instead.
    LaunchedEffect(connectionState) {
        when (connectionState) {
            is ConnectionState.Authenticated -> {
                // Success only appears after an ongoing phase. If the app is already Authenticated
                // while the bar is Hidden, the bar stays hidden.
                if (phase is StatusBarPhase.Ongoing) {
                    // We were ongoing → transition to success, hold, then hide.
                    phase = StatusBarPhase.Success
                    delay(SUCCESS_HOLD_MS)
                    phase = StatusBarPhase.Hidden
                }
                // If phase was not ongoing, it is left unchanged.
            }
            is ConnectionState.Connecting, is ConnectionState.Connected,
            is ConnectionState.Disconnected, is ConnectionState.Error -> {
                // Every state that is not authenticated makes the bar visible.
                phase = StatusBarPhase.Ongoing(state = connectionState)
            }
        }
    }

    // Under reduced motion, the slide transitions below fall back to fades only.
    val reducedMotion = rememberReducedMotion()

    // Colors differ between Success (fixed green) and Ongoing (theme-aware).
    val isSuccess = phase is StatusBarPhase.Success || connectionState is ConnectionState.Authenticated
    val isDark = isSystemInDarkTheme()
    // The light theme uses inverse surface colours so the bar contrasts with the content. The dark
    // theme uses the highest container colour.
    val defaultBackground = if (isDark) SurfaceContainerHighestDark else InverseSurfaceLight
    val defaultContent = if (isDark) OnSurfaceDark else InverseOnSurfaceLight
    // isSuccess stays true while the state is Authenticated even after the phase becomes Hidden,
    // so the bar keeps its green colours while it slides out.
    val targetBackground = if (isSuccess) ConnectedGreen else defaultBackground
    // Changing between success and default colours animates over 250 ms instead of switching at
    // once.
    val animatedBackground by animateColorAsState(
        targetValue = targetBackground,
        animationSpec = tween(COLOR_TRANSITION_MS),
        label = "connectionStatusBarBackground",
    )
    val targetContent = if (isSuccess) ConnectedText else defaultContent
    val animatedContent by animateColorAsState(
        targetValue = targetContent,
        animationSpec = tween(COLOR_TRANSITION_MS),
        label = "connectionStatusBarContent",
    )

    // The label follows the raw state, not the phase. Connected reads as authenticating, and
    // Disconnected and Error share the offline text.
    val labelRes = when (connectionState) {
        is ConnectionState.Authenticated -> R.string.connection_connected
        is ConnectionState.Connected -> R.string.connection_authenticating
        is ConnectionState.Connecting -> R.string.connection_connecting
        is ConnectionState.Disconnected -> R.string.connection_offline
        is ConnectionState.Error -> R.string.connection_offline
    }

    // Ongoing and Success both count as visible, and only Hidden removes the bar.
    val visible = phase !is StatusBarPhase.Hidden

    val enterTransition = if (reducedMotion) {
        fadeIn()
    } else {
        // An offset of minus the full height starts the bar just above its slot, so it slides down
        // into place.
        slideInVertically(initialOffsetY = { -it }) + fadeIn()
    }
    val exitTransition = if (reducedMotion) {
        fadeOut()
    } else {
        slideOutVertically(targetOffsetY = { -it }) + fadeOut()
    }

    // The content stays composed during the exit animation, so the last colours and label remain
    // visible as it leaves.
    AnimatedVisibility(
        visible = visible,
        enter = enterTransition,
        exit = exitTransition,
        modifier = modifier,
    ) {
        // A polite live region lets accessibility services announce label changes without
        // interrupting other speech.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .background(animatedBackground)
                .padding(horizontal = 16.dp)
                .semantics { liveRegion = LiveRegionMode.Polite },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isSuccess) {
                // The description is null because the text next to the icon already carries the
                // meaning.
                Icon(
                    imageVector = Icons.Rounded.Check,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = animatedContent,
                )
            } else {
                // Indeterminate spinner.
                CircularProgressIndicator(
                    modifier = Modifier.size(14.dp),
                    strokeWidth = 2.dp,
                    color = animatedContent,
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(id = labelRes),
                style = MaterialTheme.typography.labelMedium,
                color = animatedContent,
                maxLines = 1,
            )
        }
    }
}
