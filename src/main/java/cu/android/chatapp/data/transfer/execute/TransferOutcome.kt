/*
 * Result of one transfer attempt: success with an optional URL, a retryable failure with its cause
 * and optional delay, or a terminal failure with an optional code.
 */
package cu.android.chatapp.data.transfer.execute

sealed class TransferOutcome {
    data class Success(val url: String? = null) : TransferOutcome()

    data class Retryable(
        val cause: Throwable,
        val retryAfterMs: Long? = null,
        val isPeriodicRetry: Boolean = false
    ) : TransferOutcome()

    data class Terminal(
        val code: Int? = null,
        val reason: TerminalReason
    ) : TransferOutcome()

    /**
     * Classifies terminal failures; UNKNOWN covers unclassified cases.
     */
    enum class TerminalReason {
        NOT_FOUND,
        FORBIDDEN,
        UNAUTHORIZED,
        EXPIRED_SLOT,
        CLIENT_ERROR,
        BLOCKED_BY_SAFETY_POLICY,
        FILE_TOO_LARGE,
        SIZE_MISMATCH,
        UNKNOWN
    }
}
