/*
 * Counts failures per host in a concurrent map and blocks a host once its failures reach the
 * threshold, until a cooldown passes. Callers check isOpen before a request, then record failure
 * or success. Each host's state is mutated under a lock on its own HostState, and a success drops
 * that host's state entirely.
 */
package cu.android.chatapp.data.transfer.protocol

import java.util.concurrent.ConcurrentHashMap

/**
 * Simple circuit breaker for host-level failure tracking.
 * Opens circuit after N consecutive failures, preventing further requests
 * to that host until cooldown expires.
 */
class HostCircuitBreaker(
    private val failureThreshold: Int = 5,
    private val openDurationMs: Long = 30_000, // 30 seconds
) {
    data class HostState(
        var failures: Int = 0,
        var state: State = State.CLOSED,
        var openUntil: Long = 0,
    )

    private val states = ConcurrentHashMap<String, HostState>()

    enum class State { CLOSED, OPEN, HALF_OPEN }

    fun failureCount(host: String): Int {
        return states[host]?.failures ?: 0
    }

    fun isOpen(host: String): Boolean {
        val state = states[host] ?: return false
        return synchronized(state) { when (state.state) {
            State.CLOSED -> false
            State.OPEN -> {
                // After the cooldown, the first check moves the host to HALF_OPEN and lets
                // requests through; the failure count is kept, so one more failure reopens it at
                // once.
                if (System.currentTimeMillis() >= state.openUntil) {
                    state.state = State.HALF_OPEN
                    false
                } else {
                    true
                }
            }
            State.HALF_OPEN -> false // Allow a probe request
        } }
    }

    fun recordFailure(host: String) {
        val state = states.getOrPut(host) { HostState() }
        synchronized(state) {
            // With the default threshold of 5, the fifth failure opens the circuit for 30 s, and
            // each later failure pushes openUntil 30 s past that failure.
            state.failures++
            if (state.failures >= failureThreshold) {
                state.state = State.OPEN
                state.openUntil = System.currentTimeMillis() + openDurationMs
            }
        }
    }

    fun recordSuccess(host: String) {
        states.remove(host)
    }

    fun reset() {
        states.clear()
    }
}
