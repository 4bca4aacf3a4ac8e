/*
 * Records whether a URL was found alive, dead, or undetermined.
 */
package cu.android.chatapp.data.transfer.protocol

import cu.android.chatapp.data.remote.upload.ProgressRequestBody
import cu.android.chatapp.data.remote.xmpp.XmppFileUploadDataSource
import cu.android.chatapp.data.transfer.execute.TransferOutcome
import cu.android.chatapp.domain.Result
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.jivesoftware.smackx.httpfileupload.element.Slot

@Singleton
class Xep0363Gateway @Inject constructor(
    private val dataSource: XmppFileUploadDataSource,
    override val quotaCache: UploadQuotaCache,
    private val client: OkHttpClient,
) : AttachmentGateway, QuotaSource {

    /**
     * Read live from the data source on every access, bypassing the quota cache.
     */
    override val serverMaxFileSize: Long? get() = dataSource.getServerMaxFileSize()

    override fun requestSlot(fileName: String, size: Long, contentType: String): Result<SlotHandle> {
        val result = dataSource.requestSlot(fileName, size, contentType)

        // After a successful slot request, refresh the quota cache with the server's declared limit.
        when (result) {
            is Result.Success -> {
                // The cache is only updated when the server declares a limit; a null limit leaves
                // the cache as it was.
                dataSource.getServerMaxFileSize()?.let { quotaCache.update(it) }
                // The data source's result is untyped, so anything other than a Slot becomes an
                // error instead of a ClassCastException.
                val slot = result.data as? Slot ?: return Result.Error(
                    IllegalStateException("Unexpected slot type: ${result.data?.javaClass?.simpleName}"),
                )
                return Result.Success(
                    SlotHandle(putUrl = slot.putUrl.toString(), getUrl = slot.getUrl.toString(), headers = slot.headers),
                )
            }

            is Result.Error -> {
                // Clearing the cache makes the next currentServerDeclaredLimitBytes fall back to
                // the data source.
                quotaCache.invalidate()
                return Result.Error(result.exception)
            }

            is Result.Loading -> return Result.Error(IllegalStateException("Slot request returned Loading"))
        }
    }

    /**
     * Cache first, then the data source; any exception along the way yields null, meaning the
     * limit is unknown.
     */
    override suspend fun currentServerDeclaredLimitBytes(): Long? =
        try {
            quotaCache.currentOrNull() ?: dataSource.getServerMaxFileSize()
        } catch (e: Exception) {
            null
        }

    /**
     * Plain upload through the data source, with no scaling of progress and no classification of
     * the outcome.
     */
    override suspend fun upload(
        handle: SlotHandle,
        source: UploadSource,
        onProgress: (Float) -> Unit,
    ): Result<Unit> = dataSource.upload(handle.putUrl, toRequestBody(source), onProgress, handle.headers)

    override suspend fun putWithClassification(
        handle: SlotHandle,
        source: UploadSource,
        onProgress: (Float) -> Unit,
    ): TransferOutcome {
        // Progress rides the request-write stream only; the write phase maps into
        // 0..UPLOAD_WRITE_FRACTION.
        fun reportScaledProgress(p: Float) = onProgress(p * UPLOAD_WRITE_FRACTION)
        // The body polls this job so the write can stop once the coroutine is cancelled; with no
        // job in the context it never aborts.
        val job = coroutineContext[Job]
        // Write progress is scaled: half the bytes written reports 0.5 × 0.9 = 0.45. The final 1.0
        // is reported only after the server answers 2xx.
        val body = ProgressRequestBody(
            delegate = toRequestBody(source),
            onProgress = ::reportScaledProgress,
            isAborted = { job != null && !job.isActive },
        )
        val request = Request.Builder().url(handle.putUrl).headers(handle.headers.toHeaders()).put(body).build()
        return try {
            // use closes the response on both the success and the classified-error paths.
            client.newCall(request).execute().use { response ->
                if (response.code in 200..299) {
                    // Request accepted by the server.
                    onProgress(1f)
                    TransferOutcome.Success()
                } else {
                    // Non-2xx codes and their headers are handed to the classifier, which decides
                    // the outcome.
                    HttpErrorClassifier.classify(response.code, response.headers)
                }
            }
        } catch (e: IOException) {
            // Transport failures are always treated as retryable.
            TransferOutcome.Retryable(e)
        }
    }

    companion object {
        /**
         * Fraction of the reported upload progress that corresponds to the request-write phase.
         */
        const val UPLOAD_WRITE_FRACTION = 0.9f
    }

    override suspend fun download(request: DownloadRequest): DownloadStream {
        return try {
            val builder = Request.Builder().url(request.url).get()
            // With startByte 0 this is a plain full GET.
            if (request.startByte > 0) {
                // Resumes from startByte. With If-Range, a changed resource gets a full 200, which
                // resumed reports as false, so the caller must restart from zero.
                builder.header("Range", "bytes=${request.startByte}-")
                // Without an ETag the range is requested unconditionally.
                request.etag?.let { builder.header("If-Range", it) }
            }
            val response = client.newCall(builder.build()).execute()
            val code = response.code
            if (code !in 200..299) {
                // Error paths close the response here because no body is handed to the caller.
                response.close()
                DownloadStream.Failure(httpCode = code, cause = null)
            } else {
                val body = response.body
                if (body == null) {
                    response.close()
                    DownloadStream.Failure(httpCode = null, cause = IOException("Empty body"))
                } else {
                    // The response is left open, so the caller owns the stream and must close it.
                    // On a 206 the Content-Length covers only the remaining bytes: resuming at
                    // 1000 of 5000 gives 4000.
                    DownloadStream.Open(
                        body = body.byteStream(),
                        contentLength = response.header("Content-Length")?.toLongOrNull(),
                        resumed = code == 206,
                        httpCode = code,
                        etag = response.header("ETag"),
                    )
                }
            }
        } catch (e: IOException) {
            DownloadStream.Failure(httpCode = null, cause = e)
        }
    }

    private fun toRequestBody(source: UploadSource): RequestBody {
        source.file?.let { return it.asRequestBody(source.contentType.toMediaType()) }
        // The init check guarantees bytes is non-null whenever file is null, so the !! holds; a
        // file takes precedence when both are set.
        return source.bytes!!.toRequestBody(source.contentType.toMediaType())
    }
}
