package cu.android.chatapp.domain

import java.util.concurrent.CancellationException

// --- Extensiones ---

inline fun <T, R> Result<T>.mapData(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(data))
    is Result.Error -> this
    is Result.Loading -> this
}

/** Ejecuta [action] con el valor si es Success. */
inline fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    // Error and Loading pass through untouched. Returning this allows chaining.
    if (this is Result.Success) {
        action(data)
    }
    return this
}

/**
 * Ejecuta [action] con el error si es Error.
 * Se ejecuta sincrónicamente en el caller.
 */
inline fun <T> Result<T>.onFailure(action: (Throwable) -> Unit): Result<T> {
    if (this is Result.Error) {
        action(exception)
    }
    return this
}

/**
 * Loading carries no value or error, so folding it throws IllegalStateException.
 */
suspend inline fun <T, R> Result<T>.fold(
    crossinline onSuccess: suspend (value: T) -> R,
    crossinline onFailure: suspend (exception: Throwable) -> R
): R = when (this) {
    is Result.Success -> onSuccess(data)
    is Result.Error -> onFailure(exception)
    is Result.Loading -> error("Cannot fold a Loading result")
}

suspend inline fun <T> Result<T>.onSuccessSuspend(crossinline action: suspend (T) -> Unit): Result<T> {
    if (this is Result.Success) action(data)
    return this
}

suspend inline fun <T> Result<T>.onFailureSuspend(crossinline action: suspend (Throwable) -> Unit): Result<T> {
    if (this is Result.Error) action(exception)
    return this
}

/**
 * Ejecuta un bloque que puede lanzar y devuelve un Result tipado.
 * Un CancellationException se vuelve a lanzar; otra excepción se envuelve en un Result.Error.
 */
suspend inline fun <T> resultOf(block: () -> Result<T>): Result<T> =
    try {
        // An Error returned by block passes through unchanged. Only thrown exceptions are wrapped.
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error(e)
    }
