/*
 * Defines terminal failure reason strings, each spelled exactly like its constant name.
 */
package cu.android.chatapp.ui.components

/** Values used as a transfer's terminal failure reason. */
object TransferTerminalReasons {
    const val UNKNOWN = "UNKNOWN"
    const val NOT_FOUND = "NOT_FOUND"
    const val UNAUTHORIZED = "UNAUTHORIZED"
    const val FORBIDDEN = "FORBIDDEN"
    const val FILE_TOO_LARGE = "FILE_TOO_LARGE"
    const val INSECURE = "INSECURE"
    const val SERVER = "SERVER"
    /**
     * Same text as TransferPauseReasons.STORAGE; the string alone cannot tell pause from failure.
     */
    const val STORAGE_FULL = "STORAGE_FULL"
    const val ATTACHMENT_NOT_FOUND = "ATTACHMENT_NOT_FOUND"
    const val FILE_CHANGED = "FILE_CHANGED"
}
