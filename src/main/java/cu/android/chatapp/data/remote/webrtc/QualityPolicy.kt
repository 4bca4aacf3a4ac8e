/*
 * Turns successive call samples into a Good or Poor verdict. It keeps start timestamps between
 * calls, so results depend on the caller's nowMs clock. reset returns it to Good with no pending
 * timers.
 */
package cu.android.chatapp.data.remote.webrtc

import cu.android.chatapp.domain.model.CallSample
import cu.android.chatapp.domain.model.QualityState

/**
 * Decides Good / Poor state. Enters Poor after [hysteresisMs] of (loss > [lossThresholdPct] || rtt > [rttThresholdMs]).
 * Exits after [hysteresisMs] of good samples. Short spikes don't cause flicker.
 */
class QualityPolicy(
    private val lossThresholdPct: Float = 10f,
    private val rttThresholdMs: Long = 400L,
    private val hysteresisMs: Long = 5_000L,
) {
    /**
     * Set on the first poor sample of a run and cleared by any good sample.
     */
    private var poorSinceMs: Long? = null
    /**
     * Tracked only while degraded, and cleared by any poor sample.
     */
    private var goodSinceMs: Long? = null
    private var degraded: Boolean = false

    val isDegraded: Boolean
        get() = degraded

    fun evaluate(sample: CallSample, nowMs: Long): QualityState {
        val isPoorSample = isPoor(sample)

        if (isPoorSample) {
            goodSinceMs = null
            // With the defaults, poor samples at 0, 2000 and 5000 ms record 0 as the start, and at
            // 5000 the difference of 5000 is at least 5000, so the state turns Poor.
            val startedPoor = poorSinceMs ?: nowMs.also { poorSinceMs = it }
            if (!degraded && nowMs - startedPoor >= hysteresisMs) {
                degraded = true
            }
        } else {
            poorSinceMs = null
            if (degraded) {
                val startedGood = goodSinceMs ?: nowMs.also { goodSinceMs = it }
                if (nowMs - startedGood >= hysteresisMs) {
                    degraded = false
                }
            }
        }

        return if (degraded) QualityState.Poor else QualityState.Good
    }

    /**
     * The comparisons are strict: exactly 10% loss or 400 ms RTT still counts as good.
     */
    fun isPoor(sample: CallSample): Boolean =
        sample.lossPct > lossThresholdPct || sample.rttMs > rttThresholdMs

    fun reset() {
        poorSinceMs = null
        goodSinceMs = null
        degraded = false
    }
}
