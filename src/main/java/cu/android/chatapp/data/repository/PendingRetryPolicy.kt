package cu.android.chatapp.data.repository

/**
 * Política pura de reintento de pendientes: backoff escalonado con tope de intentos y caducidades por tiempo.
 * Sin estado ni dependencias de Android; todas las decisiones reciben `now` desde fuera.
 */
object PendingRetryPolicy {

    /**
     * Escalón de demoras entre pasadas (ms), indexado por intentos hechos: 10s, 30s, 2min y 5min. Más allá del
     * último escalón se repite el último valor.
     */
    private val BACKOFF_DELAYS_MS: List<Long> = listOf(
        10_000L,
        30_000L,
        2 * 60_000L,
        5 * 60_000L
    )

    /**
     * Demora (ms) para el intento [attempt]. Un valor negativo se trata como 0 y uno fuera del escalón
     * devuelve el último valor.
     */
    fun delayForAttempt(attempt: Int): Long {
        // Any negative attempt gets the first step, 10_000 ms.
        val index = if (attempt < 0) 0 else attempt
        // For example, attempt 2 gives 120_000 ms, and attempts 3, 7 or 100 all give 300_000 ms.
        // So nextRetryAt(1_000, 1) is 31_000.
        return BACKOFF_DELAYS_MS.getOrNull(index) ?: BACKOFF_DELAYS_MS.last()
    }

    /**
     * Momento del siguiente reintento a partir de [now] según los intentos hechos.
     */
    fun nextRetryAt(now: Long, attemptsDone: Int): Long = now + delayForAttempt(attemptsDone)

    /**
     * Indica si el pendiente agotó sus intentos (`attemptsDone >= [MAX_ATTEMPTS]`).
     */
    fun isExhausted(attemptsDone: Int): Boolean = attemptsDone >= MAX_ATTEMPTS

    /** Número máximo de intentos antes de dar el pendiente por agotado. */
    const val MAX_ATTEMPTS: Int = 4

    /** Caducidad dura de un pendiente: 1 hora. */
    const val PENDING_HARD_TTL_MS: Long = 60L * 60_000L

    /** Caducidad de la espera de suscripción: 7 días. */
    const val SUBSCRIPTION_AWAIT_TTL_MS: Long = 7L * 24 * 60 * 60_000L

    /**
     * Indica si el pendiente creado en [timestamp] alcanzó la caducidad dura en [now] (comparación con `>=`).
     */
    fun isHardExpired(timestamp: Long, now: Long): Boolean =
        (now - timestamp) >= PENDING_HARD_TTL_MS

    /**
     * Indica si la espera de suscripción iniciada en [timestamp] caducó en [now] (comparación con `>=`).
     */
    fun isSubscriptionAwaitExpired(timestamp: Long, now: Long): Boolean =
        (now - timestamp) >= SUBSCRIPTION_AWAIT_TTL_MS
}
