/*
 * Acts as the cleanup result of a resume/pause lifecycle effect, cancelling the supplied Job when
 * the lifecycle pauses or the effect leaves composition.
 */
package cu.android.chatapp.ui.screens.chat.detail

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import kotlinx.coroutines.Job

private class PauseOrDisposeJobResult(
    private val scope: LifecycleResumePauseEffectScope,
    private val job: Job
): LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        job.cancel()
    }
}
