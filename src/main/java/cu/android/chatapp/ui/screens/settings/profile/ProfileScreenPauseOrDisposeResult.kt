package cu.android.chatapp.ui.screens.settings.profile

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Pause/dispose result of the profile screen; nothing needs to be undone on pause or dispose.
 */
class ProfileScreenPauseOrDisposeResult(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Called on both pause and dispose, and does nothing in either case.
     */
    override fun runPauseOrOnDisposeEffect() = Unit
}
