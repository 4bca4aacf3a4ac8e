/*
 * Handles drag gestures on the picture-in-picture tile. Each drag event shifts the stored offset,
 * which falls back to the initial offset while unset, and clampOffset keeps it in bounds. When the
 * gesture ends, one that never moved more than half a pixel in any event swaps which video is
 * fullscreen. A real drag instead snaps the tile to the nearest corner. hasDragged is reset on
 * start and cancel, so each gesture is judged alone.
 */
package cu.android.chatapp.ui.screens.call.videocall

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.handlePipDrag(
    hasDragged: MutableState<Boolean>,
    initialOffset: Offset,
    pipWidthPx: Float,
    pipHeightPx: Float,
    maxWidthPx: Float,
    maxHeightPx: Float,
    marginPx: Float,
    padTopPx: Float,
    padBottomPx: Float,
    isLocalFullscreen: MutableState<Boolean>,
    pipOffset: MutableState<Offset>
) {
    detectDragGestures(
        onDragStart = { hasDragged.value = false },
        onDragEnd = {
            // A gesture without real movement swaps the videos; a drag snaps the PiP to the nearest corner.
            if (!hasDragged.value) {
                isLocalFullscreen.value = !isLocalFullscreen.value
            } else {
                val base = if (pipOffset.value == Offset.Unspecified) initialOffset else pipOffset.value
                val centerX = base.x + pipWidthPx / 2f
                val centerY = base.y + pipHeightPx / 2f
                // Example: with maxHeightPx 2000 and pipHeightPx 300, a tile at y 1200 has its
                // center at 1350, which is past 1000, so it goes to the bottom at 2000 - 300 -
                // padBottomPx.
                val targetY = if (centerY < maxHeightPx / 2f) {
                    padTopPx
                } else {
                    maxHeightPx - pipHeightPx - padBottomPx
                }
                val targetX = if (centerX < maxWidthPx / 2f) {
                    marginPx
                } else {
                    maxWidthPx - pipWidthPx - marginPx
                }
                pipOffset.value = clampOffset(
                    maxWidthPx, pipWidthPx, marginPx, padTopPx, maxHeightPx, pipHeightPx, padBottomPx,
                    Offset(targetX, targetY)
                )
            }
        },
        onDragCancel = { hasDragged.value = false },
        onDrag = { change, dragAmount ->
            if (dragAmount.getDistance() > 0.5f) {
                hasDragged.value = true
            }
            change.consume()
            val base = if (pipOffset.value == Offset.Unspecified) initialOffset else pipOffset.value
            pipOffset.value = clampOffset(
                maxWidthPx, pipWidthPx, marginPx, padTopPx, maxHeightPx, pipHeightPx, padBottomPx,
                Offset(base.x + dragAmount.x, base.y + dragAmount.y)
            )
        }
    )
}
