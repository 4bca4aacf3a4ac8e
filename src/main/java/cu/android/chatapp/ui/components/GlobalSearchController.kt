/*
 * Holds one observable visibility flag for global search. It is shared through a composition local
 * that is null unless a controller is provided.
 */
package cu.android.chatapp.ui.components

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

class GlobalSearchController {
    /**
     * Only open and close change this flag, and each change recomposes the readers.
     */
    var visible by mutableStateOf(false)
        private set

    fun open() {
        visible = true
    }

    fun close() {
        visible = false
    }
}

val GlobalSearchMotionEasing = CubicBezierEasing(0.2f, 0f, 0f, 1f)

val LocalGlobalSearchController = staticCompositionLocalOf<GlobalSearchController?> { null }
