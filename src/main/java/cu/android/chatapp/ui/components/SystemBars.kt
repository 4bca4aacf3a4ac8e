/*
 * Sets light system bar icons for as long as the caller stays in composition.
 */
package cu.android.chatapp.ui.components

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Enforces light foreground icons (status + navigation bars).
 * Restores the previous appearance state on dispose.
 */
@Composable
fun ForceLightSystemBars() {
    // LocalActivity can be null, for example in previews; the window and controller are then null
    // and every step below is skipped.
    val activity = LocalActivity.current
    val window = activity?.window
    // Keying on window means a new window gets the effect again, after the old one is restored.
    DisposableEffect(window) {
        val controller = window?.let { WindowInsetsControllerCompat(it, it.decorView) }
        val previousNav = controller?.isAppearanceLightNavigationBars
        val previousStatus = controller?.isAppearanceLightStatusBars
        controller?.isAppearanceLightNavigationBars = false
        controller?.isAppearanceLightStatusBars = false
        onDispose {
            // When a controller exists, both saved values are non-null, so the false fallback is
            // not reached.
            controller?.isAppearanceLightNavigationBars = previousNav ?: false
            controller?.isAppearanceLightStatusBars = previousStatus ?: false
        }
    }
}
