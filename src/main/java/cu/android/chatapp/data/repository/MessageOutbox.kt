package cu.android.chatapp.data.repository

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Punto único de salida de envíos: un mutex por clave hace que dos envíos con la misma clave corran uno
 * detrás del otro, mientras los envíos con claves distintas siguen en paralelo. Los bloques corren en un
 * scope propio (`SupervisorJob() + Dispatchers.IO`).
 */
@Singleton
class MessageOutbox @Inject constructor() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val locks = ConcurrentHashMap<String, Mutex>()

    /**
     * Ejecuta [block] bajo el mutex de [key] (creado si no existe) y devuelve su resultado al caller. El
     * bloque se lanza en el scope del outbox, así que cancelar al caller no interrumpe el envío, pero el caller
     * sí espera el resultado: la excepción del block se relanza en el caller. Una cancelación del block se
     * entrega al caller y además se relanza en la corrutina lanzada. El mutex siempre se libera (`withLock`).
     */
    suspend fun <T> submit(key: String, block: suspend () -> T): T {
        // Entries are never removed here, so every distinct key keeps its Mutex for the life of
        // this singleton.
        val mutex = locks.computeIfAbsent(key) { Mutex() }
        val deferred = CompletableDeferred<T>()
        // Launched in the outbox scope rather than the caller's, so cancelling the caller does not
        // stop the send.
        scope.launch {
            mutex.withLock {
                try {
                    deferred.complete(block())
                } catch (e: CancellationException) {
                    deferred.completeExceptionally(e) // el caller re-lanza; el launch no deja crash
                    // Rethrown so the launched coroutine ends as cancelled instead of completing
                    // normally.
                    throw e
                } catch (e: Exception) {
                    deferred.completeExceptionally(e)
                }
            }
        }
        // If the caller is cancelled, this await throws while the block keeps running under the
        // mutex.
        return deferred.await()
    }
}
