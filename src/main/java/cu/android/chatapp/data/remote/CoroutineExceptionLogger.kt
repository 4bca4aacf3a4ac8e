/*
 * Provides a CoroutineExceptionHandler that, once added to a coroutine context, writes uncaught
 * coroutine exceptions to the Android error log.
 */
package cu.android.chatapp.data.remote

import android.util.Log

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Logs uncaught coroutine exceptions.
 */
class CoroutineExceptionLogger(
    key: CoroutineExceptionHandler.Key = CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * This handler only logs: the exception is not rethrown, and the context argument is ignored.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Every entry uses the CallManager tag, whichever coroutine failed.
        Log.e("CallManager", "Uncaught coroutine exception", exception)
    }
}
