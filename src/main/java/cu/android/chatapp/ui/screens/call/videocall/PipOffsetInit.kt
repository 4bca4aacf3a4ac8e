package cu.android.chatapp.ui.screens.call.videocall

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Offset.Unspecified marks a PiP that has never been placed.
 */
internal fun initPipOffset(
    pipOffset: MutableState<Offset>,
    initialOffset: Offset,
    maxWidthPx: Float,
    pipWidthPx: Float,
    marginPx: Float,
    padTopPx: Float,
    maxHeightPx: Float,
    pipHeightPx: Float,
    padBottomPx: Float
) {
    // First placement uses the initial offset; later layout changes keep the PiP inside the bounds.
    if (pipOffset.value == Offset.Unspecified) {
        pipOffset.value = initialOffset
    } else {
        // A position the user already chose is kept and only re-clamped to the current sizes, so a
        // resize cannot leave it out of bounds.
        pipOffset.value = clampOffset(
            maxWidthPx, pipWidthPx, marginPx, padTopPx, maxHeightPx, pipHeightPx, padBottomPx, pipOffset.value
        )
    }
}
