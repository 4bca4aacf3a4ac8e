/*
 * Holds the transfer button's sizes, its animation durations in milliseconds and its alpha levels.
 */
package cu.android.chatapp.ui.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Named constants for the transfer button.
 */
object TransferButtonDefaults {
    val Size: Dp = 44.dp
    val SizeCompact: Dp = 36.dp
    /**
     * This is larger than both Size and SizeCompact, so the touch area reaches past the visible
     * button.
     */
    val MinTouchTarget: Dp = 48.dp
    val RingStroke: Dp = 3.dp
    const val RingTweenMs = 300
    const val CrossfadeMs = 150
    const val MIN_VISIBLE_RING_MS = 300L
    const val ScrimAlpha = 0.55f
    const val TrackAlphaOverMedia = 0.3f
    const val TrackAlphaOnContainer = 0.2f
    const val ContainerScrimAlpha = 0.15f
}
