package cu.android.chatapp.data.repository

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Reintento periódico de pendientes: cada tick espera la demora del escalón, ejecuta una pasada si hay
 * conexión y se rearma avanzando el escalón mientras queden pendientes. Se detiene solo cuando ya no hay.
 */
class PendingRetryScheduler(
    private val scope: CoroutineScope,
    /** Si hay conexión; sin ella se omite la pasada pero se sigue rearmando. */
    private val isConnected: () -> Boolean,
    /** Si quedan pendientes; `false` detiene el rearmado. */
    private val hasPending: suspend () -> Boolean,
    /** Una pasada de reintento. */
    private val runPass: suspend () -> Unit,
    /** Demora (ms) antes del tick indicado. */
    private val delayForAttempt: (Int) -> Long = PendingRetryPolicy::delayForAttempt,
    /** Recibe el error de una pasada fallida; por defecto lo registra en el log. */
    private val onError: (Throwable) -> Unit = { Log.w(TAG, "Pasada de reintento fallida", it) }
) {
    // Reads and writes happen only while holding this scheduler's monitor, through schedule(),
    // cancel() or the synchronized block in arm().
    private var job: Job? = null

    /** Índice del escalón de demora del siguiente tick. */
    private var tick: Int = 0

    /**
     * Cancela el tick en curso y programa uno nuevo desde el primer escalón.
     */
    @Synchronized
    fun schedule() {
        job?.cancel()
        tick = 0
        arm()
    }

    /**
     * Cancela el tick en curso sin rearmar y reinicia el escalón.
     */
    @Synchronized
    fun cancel() {
        job?.cancel()
        job = null
        tick = 0
    }

    /** Lanza el siguiente tick. */
    private fun arm() {
        job = scope.launch {
            // With the default policy, tick 0 waits 10 s and tick 3 and later wait 5 min.
            delay(delayForAttempt(tick))
            if (!hasPending()) return@launch     // sin pendientes: no se rearma
            // Without a connection the step still advances, so offline waits grow toward the last
            // step.
            if (isConnected()) {
                try {
                    runPass()
                } catch (e: Exception) {
                    ensureActive()               // si el job fue cancelado, ni se informa ni se rearma
                    onError(e)
                }
            }
            // Same monitor as schedule() and cancel(), so tick and job change together with them.
            // The new job replaces this one while this one is still finishing.
            synchronized(this@PendingRetryScheduler) {
                ensureActive()                   // cancelado por schedule() o cancel(): no se rearma
                tick++                           // avanza el escalón de demora
                arm()                            // se rearma mientras queden pendientes
            }
        }
    }

    private companion object {
        const val TAG = "PendingRetryScheduler"
    }
}
