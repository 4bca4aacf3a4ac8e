/*
 * Runs a Retrofit call inside a coroutine and turns each outcome into a DataWrapper instead of
 * letting it throw. Cancellation is the one exception and is rethrown. Success is wrapped
 * directly. A failed response that carries a body is rethrown as HttpException so that it, like
 * transport errors, falls into the outer catch and on to handleError. handleError maps each
 * exception kind to a status code and keeps any error text.
 */
package cu.android.chatapp.data.remote.auth

import android.util.Log

import java.net.ConnectException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.HttpException
import retrofit2.Response

/**
 * **BaseDataSource**
 *
 * Clase base para manejar las llamadas de DataSources que usen coroutines.
 * */
open class BaseDataSource {
    suspend fun <T> handleFlowRequest(requestFunc: suspend () -> Response<*>): DataWrapper<T> {
        return try {
            val response = requestFunc() as Response<T>
            if (response.isSuccessful) {
                val dw = DataWrapper<T>(response.body(), null)
                // An empty body on success still counts as success but is flagged, so callers can
                // tell it apart from a parsed payload.
                if (response.body() == null)
                    dw.responseOkButNull = true
                dw
            } else {
                val errorBody = response.errorBody()
                // With no error body there is nothing to read, so the result is built here with
                // code 503 and the response message, bypassing handleError.
                if (errorBody == null) {
                    DataWrapper(
                        null,
                        RuntimeException(response.message()),
                        code = HttpURLConnection.HTTP_UNAVAILABLE
                    )
                } else {
                    // The error body can be read only once. If reading fails, an empty string is
                    // used so that logging and the rethrow still go ahead.
                    val rawJson = try {
                        errorBody.string()
                    } catch (e: Exception) {
                        Log.e("BaseDataSource", "failed to read errorBody", e)
                        ""
                    }
                    Log.e(
                        "BaseDataSource",
                        "auth error code=${response.code()} body=$rawJson message=${response.message()}"
                    )
                    // Builds a fresh body from the text already consumed, so handleError can read
                    // it a second time to fill errorBodyString.
                    val newBody = rawJson.toResponseBody(errorBody.contentType())
                    throw HttpException(
                        Response.error<Any>(response.code(), newBody)
                    )
                }
            }
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into an
            // error result.
            if (e is CancellationException) {
                throw e
            }
            Log.e("BaseDataSource", "auth request failed: ${e.javaClass.simpleName}: ${e.message}", e)
            handleError(e)
        }
    }

    private suspend fun <T> handleError(error: Exception): DataWrapper<T> {
        return when (error) {
            is CancellationException -> {
                throw error
            }
            is HttpException -> {
                val raw = try {
                    error.response()?.errorBody()?.string()
                } catch (_: Exception) {
                    null
                }
                Log.e(
                    "BaseDataSource",
                    "handleError HttpException code=${error.code()} body=$raw msg=${error.message}",
                    error
                )
                // The server's code is kept as it is, so a 401 reply yields code 401. A blank body
                // is stored as null.
                DataWrapper(
                    null,
                    error,
                    code = error.code(),
                    errorBodyString = raw?.takeIf { it.isNotBlank() }
                )
            }
            is ConnectException -> {
                Log.e("BaseDataSource", "handleError ConnectException: ${error.message}", error)
                // An unreachable server is reported as 502, while any other failure falls through
                // to 503 below.
                DataWrapper(null, error, code = HttpURLConnection.HTTP_BAD_GATEWAY)
            }
            else -> {
                Log.e(
                    "BaseDataSource",
                    "handleError code=${HttpURLConnection.HTTP_UNAVAILABLE} ${error.javaClass.simpleName}: ${error.message}",
                    error
                )
                DataWrapper(
                    null,
                    error,
                    code = HttpURLConnection.HTTP_UNAVAILABLE
                )
            }
        }
    }

}
