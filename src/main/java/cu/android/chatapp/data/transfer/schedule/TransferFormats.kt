/*
 * Turns raw transfer data into display values: byte counts into base-10 size strings, persisted
 * reason codes into string resources (several codes share one message, and null or unrecognised
 * codes fall back to the unknown reason), and a bytes-moved check that decides whether cancelling
 * an upload asks first.
 */
package cu.android.chatapp.data.transfer.schedule

import cu.android.chatapp.R
import java.util.Locale

object TransferFormats {

    /** Human display size, base-10 (1 KB = 1000 B). */
    fun formatBytes(bytes: Long, locale: Locale = Locale.getDefault()): String {
        // The unit is picked from the magnitude, but the printed value keeps its sign, so -2_500
        // gives "-2.5 KB".
        val abs = if (bytes < 0) -bytes else bytes
        return when {
            // Below 1000 the raw count is printed with no decimals, for example "999 B".
            abs < 1_000 -> "$bytes B"
            // The locale sets the decimal separator, so 1_500 gives "1.5 KB" in English but "1,5
            // KB" in German.
            abs < 1_000_000 -> String.format(locale, "%.1f KB", bytes / 1_000.0)
            abs < 1_000_000_000 -> String.format(locale, "%.1f MB", bytes / 1_000_000.0)
            else -> String.format(locale, "%.1f GB", bytes / 1_000_000_000.0)
        }
    }

    /** Maps a persisted terminal reason code to a user-facing string resource. */
    fun terminalReasonResId(reason: String?): Int = when (reason) {
        "FILE_TOO_LARGE" -> R.string.transfer_reason_FILE_TOO_LARGE
        "STORAGE_FULL" -> R.string.transfer_reason_STORAGE_FULL
        "NOT_FOUND" -> R.string.transfer_reason_NOT_FOUND
        "FORBIDDEN" -> R.string.transfer_reason_FORBIDDEN
        "UNAUTHORIZED" -> R.string.transfer_reason_UNAUTHORIZED
        "INSECURE" -> R.string.transfer_reason_INSECURE
        "FILE_CHANGED" -> R.string.transfer_reason_FILE_CHANGED
        "SIZE_MISMATCH" -> R.string.transfer_reason_FILE_CHANGED
        "CONNECTION_LOST" -> R.string.transfer_reason_SERVER
        "SERVER_ERROR" -> R.string.transfer_reason_SERVER
        "CIRCUIT_BREAKER_OPEN" -> R.string.transfer_reason_SERVER
        "RETRIES_EXHAUSTED" -> R.string.transfer_reason_SERVER
        "TLS" -> R.string.transfer_reason_INSECURE
        "CERTIFICATE" -> R.string.transfer_reason_INSECURE
        "ATTACHMENT_NOT_FOUND" -> R.string.transfer_reason_NOT_FOUND
        else -> R.string.transfer_reason_UNKNOWN
    }

    /** An upload that has already moved any bytes must ask for
     *  confirmation before it is cancelled. */
    fun uploadCancelNeedsConfirmation(bytesTransferred: Long): Boolean = bytesTransferred > 0
}
