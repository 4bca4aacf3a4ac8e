package cu.android.chatapp.data.remote.webrtc

import cu.android.chatapp.domain.model.CallSample
import cu.android.chatapp.domain.model.QualityState

/**
 * Auto‑degrade glue. Delegates thresholds to [QualityPolicy] and adds:
 *  - gating on whether auto-degrade is enabled
 *  - reset so the next call starts fresh
 */
class AutoDegradeController(
    private val policy: QualityPolicy = QualityPolicy(),
) {
    val isDegraded: Boolean get() = policy.isDegraded

    /**
     * Returns TRUE only when this sample should trigger a policy change.
     * Always returns FALSE when [enabled] is false or policy is already degraded.
     */
    fun onSample(sample: CallSample, nowMs: Long, enabled: Boolean): Boolean {
        if (!enabled) return false
        // While degraded, samples never reach evaluate(), so at most one true is returned until
        // reset().
        if (policy.isDegraded) return false
        val state = policy.evaluate(sample, nowMs)
        // Only Poor triggers a change; every other state returns false.
        return state == QualityState.Poor
    }

    fun reset() = policy.reset()
}
