/*
 * Turns fractional progress into throttled integer-percent callbacks. onProgress decides, under
 * the mutex, whether to emit now or keep the value as pending. flush emits that pending value if
 * it differs from the last emitted one, so call it after the final update.
 */
package cu.android.chatapp.data.transfer.execute

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.abs

class ProgressCheckpointer(
    private val throttleMs: Long = 250L,
    private val checkpointMs: Long = 2_000L,
    private val minPercentDelta: Int = 1,
    private val onEmit: suspend (Int) -> Unit
) {
    private val mutex = Mutex()
    private var lastEmitMs: Long = 0L
    /**
     * -1 means nothing has been emitted yet, so the first onProgress call always emits.
     */
    private var lastPercent: Int = -1
    private var pendingPercent: Int? = null

    private fun runBlocking(block: suspend () -> Unit) {
        kotlinx.coroutines.runBlocking { block() }
    }

    /** Bloquea hasta emitir el último progreso pendiente. */
    fun flushBlocking() = runBlocking {
        flush()
    }

    suspend fun flush() {
        // onEmit runs while the mutex is held, and Mutex is not reentrant, so onEmit must not call
        // back into this instance.
        mutex.withLock {
            val pending = pendingPercent ?: return
            if (pending != lastPercent) {
                lastEmitMs = System.currentTimeMillis()
                lastPercent = pending
                onEmit(pending)
            }
            pendingPercent = null
        }
    }

    /** Versión bloqueante de onProgress. */
    fun onProgressBlocking(progress: Float) = runBlocking {
        onProgress(progress)
    }

    suspend fun onProgress(progress: Float) {
        // Truncates and clamps, e.g. 0.456 gives 45, 1.2 gives 100 and -0.1 gives 0.
        val percent = (progress * 100f).toInt().coerceIn(0, 100)
        mutex.withLock {
            val now = System.currentTimeMillis()
            val elapsed = now - lastEmitMs
            val bigEnough = abs(percent - lastPercent) >= minPercentDelta
            // Fires even with an unchanged percent, e.g. 45 again after 2000 ms.
            val checkpoint = elapsed >= checkpointMs
            // Se emite el primer valor, el 100 %, un cambio suficiente tras el throttle o un checkpoint periódico
            val shouldEmit =
                lastPercent == -1 ||
                percent == 100 ||
                (elapsed >= throttleMs && bigEnough) ||
                checkpoint
            if (!shouldEmit) {
                // Only the latest suppressed value is kept for flush.
                pendingPercent = percent
                return
            }
            lastEmitMs = now
            lastPercent = percent
            pendingPercent = null
            onEmit(percent)
        }
    }
}
