package cu.android.chatapp.data.transfer.execute

import kotlin.math.pow

/**
 * Política de backoff para descargas periódicas fallidas.
 */
object PeriodicRetryPolicy {

    /** Máximo de reintentos de descargas periódicas fallidas. */
    const val MAX_PERIODIC_RETRY_ATTEMPTS = 3

    /** Base: 500ms × 2^attempt, tope 5s. */
    private const val BASE_DELAY_MS = 500L
    private const val MAX_DELAY_MS  = 5_000L

    /**
     * Calcula el delay para el siguiente reintento periódico.
     * Backoff exponencial sin jitter, tope 5s.
     *
     * NOTA: No aplica retryAfterMs.
     */
    fun computeDelay(attempt: Int): Long {
        // Attempt 0 gives 500 ms, 1 gives 1000, 2 gives 2000; attempt 4 would be 8000, capped to
        // 5000.
        val exponential = (2.0.pow(attempt.toDouble()) * BASE_DELAY_MS).toLong()
        return minOf(exponential, MAX_DELAY_MS)
    }

    /**
     * Determina si el resultado del intento debe generar un reintento periódico.
     *
     * @param outcome resultado del intento de descarga
     * @param currentAttempt contador actual de reintentos periódicos fallidos
     * @return true si debe reintentar
     */
    fun shouldRetryPeriodic(outcome: TransferOutcome, currentAttempt: Int): Boolean {
        // Only Retryable outcomes flagged isPeriodicRetry qualify, and only while fewer than three
        // periodic retries have failed.
        if (outcome !is TransferOutcome.Retryable) return false
        if (!outcome.isPeriodicRetry) return false
        return currentAttempt < MAX_PERIODIC_RETRY_ATTEMPTS
    }

    /**
     * Calcula el siguiente delay periódico después de un fallo.
     * Retorna null si ya se agotaron los reintentos periódicos o no aplica.
     */
    fun getNextPeriodicDelay(outcome: TransferOutcome, currentAttempt: Int): Long? {
        // Null means no periodic retry; the delay grows with the current failure count.
        return if (shouldRetryPeriodic(outcome, currentAttempt)) {
            computeDelay(currentAttempt)
        } else {
            null
        }
    }
}
