package cu.android.chatapp.data.remote.upload

/**
 * Result of one upload attempt — distinguishes retryable from terminal errors.
 */
sealed class UploadOutcome {
    data object Success : UploadOutcome()

    /** Transient — the upload may be attempted again. */
    data class RetryableError(val cause: Throwable) : UploadOutcome()

    /** Permanent — the upload was rejected. */
    data class TerminalError(val code: Int?, val message: String) : UploadOutcome()

    companion object {
        /**
         * Classify HTTP status:
         *  - 429 / 5xx — retryable (transient or rate-limit).
         *  - other 4xx client errors — terminal.
         *  - anything else — retryable.
         */
        fun fromHttp(code: Int): UploadOutcome = when {
            // 429 must be tested before the 400..499 range; otherwise rate limiting would be
            // classed as terminal.
            code == 429 || code >= 500 -> RetryableError(UploadHttpException(code))
            code in 400..499 -> TerminalError(code, "HTTP $code")
            else -> RetryableError(UploadHttpException(code))
        }

        /**
         * HTTP exceptions are re-classified by status code, and any unrecognised exception
         * defaults to retryable.
         */
        fun fromException(e: Throwable): UploadOutcome = when (e) {
            is UploadNetworkException -> RetryableError(e)
            is UploadFileTooLargeException -> TerminalError(null, e.message ?: "Archivo demasiado grande")
            is UploadHttpException -> fromHttp(e.statusCode)
            else -> RetryableError(e)
        }
    }
}
