package cu.android.chatapp.data.remote.webrtc

import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallSample
import cu.android.chatapp.domain.model.SloSnapshot

import javax.inject.Inject
import javax.inject.Singleton

/**
 * In-memory SLO collector. Samples, setup latencies, ICE-attempt counters,
 * and end-reason tallies accumulate and feed the SLO snapshot.
 */
@Singleton
class CallQualityMonitor @Inject constructor() {

    companion object {
        const val POLL_INTERVAL_MS = 2_000L
    }

    /**
     * Guards every field below; p95Locked() must only be called while holding it.
     */
    private val lock = Any()
    private val samples = mutableListOf<CallSample>()
    private val setupLatenciesMs = mutableListOf<Long>()
    private val endReasons = mutableMapOf<CallEndReason, Int>()
    private var iceAttempts = 0
    private var iceSucceeded = 0

    /**
     * Records a single call sample and counts it as an ICE attempt,
     * successful when the ICE state is connected or completed.
     */
    fun recordSample(sample: CallSample) = synchronized(lock) {
        samples += sample
        // Each sample counts as one ICE attempt, and recordCallEnd adds another, so iceAttempts
        // counts samples plus ended calls.
        iceAttempts += 1
        // The state comparison is exact and case-sensitive.
        if (sample.iceState == "CONNECTED" || sample.iceState == "COMPLETED") {
            iceSucceeded += 1
        }
    }

    /**
     * Records the setup latency of a single call.
     */
    fun recordSetupLatency(ms: Long): Boolean = synchronized(lock) {
        setupLatenciesMs.add(ms)
    }

    /** Records how a call ended. */
    fun recordCallEnd(reason: CallEndReason, iceSucceeded: Boolean) {
        synchronized(lock) {
            endReasons[reason] = (endReasons[reason] ?: 0) + 1
            iceAttempts += 1
            if (iceSucceeded) this.iceSucceeded += 1
        }
    }

    /** Copy of the recorded samples. */
    fun samples(): List<CallSample> = synchronized(lock) { samples.toList() }

    /**
     * Builds a [SloSnapshot] from accumulated data. The p95 setup latency
     * is computed from all recorded setup latencies.
     */
    fun snapshot(): SloSnapshot = synchronized(lock) {
        SloSnapshot(
            samples = samples.size,
            relayedSamples = samples.count { it.relayType == "relay" },
            iceSuccess = iceSucceeded,
            iceAttempts = iceAttempts,
            setupLatencyP95Ms = p95Locked(),
            endReasons = endReasons.toMap(),
        )
    }

    private fun p95Locked(): Long {
        // Returns 0 for no data instead of failing on an empty list.
        if (setupLatenciesMs.isEmpty()) return 0L
        val sorted = setupLatenciesMs.sorted()
        // Nearest-rank index ceil(n*0.95)-1: n=20 gives 18 and n=1 gives 0.
        val idx = ((sorted.size * 95 + 99) / 100 - 1).coerceIn(0, sorted.size - 1)
        return sorted[idx]
    }
}
