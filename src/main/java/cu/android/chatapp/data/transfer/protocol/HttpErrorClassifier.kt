/*
 * Maps HTTP status codes and local transfer failures to TransferOutcome values: Success, Terminal
 * with a reason, or Retryable with a cause and an optional delay. classify is the base mapping.
 * classifyWithPeriodicRetry changes how 403 and 404 are treated before delegating to it.
 * parseRetryAfter supplies the delay for 429 and 5xx responses.
 */
package cu.android.chatapp.data.transfer.protocol

import cu.android.chatapp.data.transfer.execute.TransferOutcome

import okhttp3.Headers

object HttpErrorClassifier {

    /**
     * Branches are matched top to bottom, so explicit codes win over ranges. Codes not listed,
     * such as 203, 3xx or 1xx, reach the else branch and are retryable with no delay.
     */
    fun classify(code: Int, headers: okhttp3.Headers): TransferOutcome = when (code) {
        200, 201, 202, 204, 206 -> TransferOutcome.Success()
        404 -> TransferOutcome.Terminal(code, TransferOutcome.TerminalReason.NOT_FOUND)
        410 -> TransferOutcome.Terminal(code, TransferOutcome.TerminalReason.EXPIRED_SLOT)
        413 -> TransferOutcome.Terminal(code, TransferOutcome.TerminalReason.FILE_TOO_LARGE)
        403 -> TransferOutcome.Terminal(code, TransferOutcome.TerminalReason.FORBIDDEN)
        401 -> TransferOutcome.Terminal(code, TransferOutcome.TerminalReason.UNAUTHORIZED)
        // 429 is checked before the 400..499 range, so rate limiting is retried rather than
        // terminal. Like 5xx, it waits for the server's Retry-After delay when that header can be
        // parsed.
        429 -> TransferOutcome.Retryable(
            HttpStatusException(code),
            retryAfterMs = parseRetryAfter(headers)
        )
        in 500..599 -> TransferOutcome.Retryable(
            HttpStatusException(code),
            retryAfterMs = parseRetryAfter(headers)
        )
        in 400..499 -> TransferOutcome.Terminal(code, TransferOutcome.TerminalReason.CLIENT_ERROR)
        else -> TransferOutcome.Retryable(HttpStatusException(code))
    }

    /**
     * Classifies 403/404 as retry-later instead of terminal when
     * [allowPeriodicRetry] is set.
     *
     * Other HTTP codes fall through to the standard [classify] behaviour.
     */
    fun classifyWithPeriodicRetry(
        code: Int,
        headers: Headers,
        allowPeriodicRetry: Boolean = false
    ): TransferOutcome {
        // With the flag set, 403 and 404 become retryable with a null delay and the third
        // Retryable argument set to true, ignoring Retry-After. Without the flag they stay
        // terminal through classify.
        if (allowPeriodicRetry && (code == 403 || code == 404)) {
            return TransferOutcome.Retryable(
                HttpStatusException(code),
                null,
                true
            )
        }
        return classify(code, headers)
    }

    fun classifySizeMismatch(expected: Long, actual: Long): TransferOutcome {
        return TransferOutcome.Terminal(reason = TransferOutcome.TerminalReason.SIZE_MISMATCH)
    }

    fun classifyFileTooLarge(): TransferOutcome.Terminal {
        return TransferOutcome.Terminal(reason = TransferOutcome.TerminalReason.FILE_TOO_LARGE)
    }

    fun classifyNetworkError(cause: Throwable): TransferOutcome {
        return TransferOutcome.Retryable(cause)
    }

    fun classifySsrfBlocked(): TransferOutcome.Terminal {
        return TransferOutcome.Terminal(reason = TransferOutcome.TerminalReason.BLOCKED_BY_SAFETY_POLICY)
    }

    /**
     * Only the numeric seconds form is read, so a non-numeric value such as an HTTP-date yields
     * null. Example: "30" gives 30_000 ms, and "120" gives 120_000, which is capped to 60_000.
     */
    fun parseRetryAfter(headers: Headers): Long? {
        val value = headers["Retry-After"] ?: return null
        val seconds = value.toLongOrNull() ?: return null
        val ms = seconds * 1000
        return ms.coerceAtMost(60_000) // Cap at 60 seconds
    }
}
