/*
 * Retries a suspending transfer attempt up to maxAttempts times, stopping at Success or Terminal
 * and waiting between Retryable outcomes with either a server hint or a jittered exponential
 * delay.
 */
package cu.android.chatapp.data.transfer.execute

import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import kotlin.math.pow
import kotlin.random.Random

class BackoffPolicy(
    private val maxAttempts: Int = 5,
    private val baseDelayMs: Long = 1_000L,
    private val maxDelayMs: Long = 60_000L,
    private val delayFn: suspend (Long) -> Unit = { ms -> delay(ms) }
) {
    fun computeDelay(attempt: Int, serverHint: Long?): Long {
        // A server hint skips growth and jitter but is still capped at maxDelayMs.
        if (serverHint != null) return minOf(serverHint, maxDelayMs)
        val exponential = (2.0.pow(attempt.toDouble()) * baseDelayMs).toLong()
        val capped = minOf(exponential, maxDelayMs)
        // With the defaults, attempt 2 gives 4000 ms plus jitter of 0–1000 ms; the +1 keeps the
        // bound positive.
        val jitter = Random.nextLong(capped / 4 + 1)
        return capped + jitter
    }

    suspend fun execute(block: suspend (attempt: Int) -> TransferOutcome): TransferOutcome {
        var lastRetryable: TransferOutcome.Retryable? = null
        repeat(maxAttempts) { attempt ->
            val outcome = block(attempt)
            when (outcome) {
                is TransferOutcome.Success   -> return outcome
                is TransferOutcome.Retryable -> {
                    lastRetryable = outcome
                    // No wait follows the last attempt.
                    if (attempt < maxAttempts - 1) {
                        delayFn(computeDelay(attempt, outcome.retryAfterMs))
                        // Even when delayFn returns without suspending, cancellation can still
                        // stop the loop here.
                        yield() // checkpoint de cancelación entre reintentos
                    }
                }
                is TransferOutcome.Terminal  -> return outcome
            }
        }
        val last = lastRetryable
        // Terminal UNKNOWN is reached only when maxAttempts is not positive.
        return if (last != null) last
        else TransferOutcome.Terminal(null, TransferOutcome.TerminalReason.UNKNOWN)
    }
}
