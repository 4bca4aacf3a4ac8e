package cu.android.chatapp.data.remote

import cu.android.chatapp.domain.model.CallEndReason

/**
 * Policy for ICE restart retries.
 * At most [MAX_ATTEMPTS] attempts per call.
 */
object IceRetryController {
    const val MAX_ATTEMPTS = 3

    /** Backoff delay per retry attempt. */
    private val BACKOFF_DELAYS_MS: List<Long> = listOf(1_000L, 2_000L, 4_000L)

    const val RELAY_FALLBACK_DELAY_MS = 12_000L

    /**
     * With MAX_ATTEMPTS 3, attemptsDone 3 or more counts as exhausted.
     */
    fun isExhausted(attemptsDone: Int): Boolean = attemptsDone >= MAX_ATTEMPTS

    /** Returns null when no backoff delay is defined for the attempt. */
    fun delayForAttempt(attempt: Int): Long? = BACKOFF_DELAYS_MS.getOrNull(attempt)

    fun terminalReason(): CallEndReason = CallEndReason.TURN_UNAVAILABLE

    /**
     * TURN_UNAVAILABLE needs both an enabled pool and exhausted retries; any other combination
     * gives ERROR.
     */
    fun failedReason(poolEnabled: Boolean, retriesExhausted: Boolean): CallEndReason =
        if (poolEnabled && retriesExhausted) {
            CallEndReason.TURN_UNAVAILABLE
        } else {
            CallEndReason.ERROR
        }
}
