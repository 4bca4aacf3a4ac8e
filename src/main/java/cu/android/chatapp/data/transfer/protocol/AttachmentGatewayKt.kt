@file:JvmName("AttachmentGatewayKt")

package cu.android.chatapp.data.transfer.protocol

import cu.android.chatapp.data.remote.upload.UploadHttpException
import cu.android.chatapp.data.remote.upload.UploadNetworkException
import cu.android.chatapp.data.transfer.execute.TransferOutcome
import java.io.IOException
import okhttp3.Headers

/**
 * Classify an upload exception into a concrete outcome via HTTP-status rules
 * or network-error rules.
 */
fun classifyUploadFailure(error: Throwable): TransferOutcome =
    when (error) {
        is UploadHttpException ->
            HttpErrorClassifier.classify(code = error.statusCode, headers = Headers.headersOf())
        is UploadNetworkException -> HttpErrorClassifier.classifyNetworkError(error)
        is IOException -> HttpErrorClassifier.classifyNetworkError(error)
        else -> TransferOutcome.Retryable(error)
    }
