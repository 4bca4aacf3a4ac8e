package cu.android.chatapp.data.transfer.protocol

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * HTTP utilities for media URLs.
 *
 * Provides:
 * - Liveness checks (HEAD) for GET URLs.
 * - Content-Type reading (HEAD) for a URL.
 */
@Singleton
open class HttpContentTypeReader @Inject constructor(
    private val client: OkHttpClient
) {

    /**
     * Checks if a GET URL is still alive via HEAD request.
     * Returns [UrlLiveness.ALIVE] for 2xx, [UrlLiveness.DEAD] for 4xx,
     * [UrlLiveness.UNKNOWN] for any other condition (5xx, timeout, network error).
     */
    open suspend fun checkAlive(url: String): UrlLiveness = withContext(Dispatchers.IO) {
        // Any thrown failure maps to UNKNOWN. This covers a malformed URL, a timeout or an I/O
        // error, so only a real 4xx response marks a URL dead.
        runCatching {
            val request = Request.Builder().url(url).head().build()
            // `use` closes the response so its connection is released, even though HEAD returns no
            // body.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) UrlLiveness.ALIVE
                else if (response.code in 400..499) UrlLiveness.DEAD
                else UrlLiveness.UNKNOWN // 5xx — transient, not dead
            }
        }.getOrElse { UrlLiveness.UNKNOWN }
    }

    /**
     * Reads the Content-Type from a HEAD request against [url].
     * Returns media type before `;` parameters, or null if absent/unreachable.
     */
    open suspend fun readContentType(url: String): String? = withContext(Dispatchers.IO) {
        // A thrown failure gives null, the same result as a missing or blank header.
        runCatching {
            val request = Request.Builder().url(url).head().build()
            // For example, "image/jpeg ; charset=x" becomes "image/jpeg".
            client.newCall(request).execute().use { response ->
                response.header("Content-Type")
                    ?.substringBefore(';')
                    ?.trim()
                    ?.takeIf { it.isNotBlank() }
            }
        }.getOrNull()
    }
}
