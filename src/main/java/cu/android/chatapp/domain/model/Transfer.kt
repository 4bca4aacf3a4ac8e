package cu.android.chatapp.domain.model

/**
 * progressPercent is null while totalBytes is null, zero or negative. Otherwise it rounds down and
 * is clamped to 0..100: for example, 512 of 2048 bytes gives 25, and 3000 of 2048 gives 100.
 */
data class Transfer(
    val id: String,
    val attachmentId: String,
    val chatId: String,
    val direction: Direction,
    val status: Status,
    val url: String,
    val localPath: String,
    val bytesTransferred: Long = 0L,
    val totalBytes: Long? = null,
    val etag: String? = null,
    val attemptCount: Int = 0,
    val terminalReason: TerminalReason? = null,
    val pauseReason: String? = null,
    val nextRetryAt: Long = 0L,
    val priority: Int = DEFAULT_PRIORITY,
    val updatedAt: Long = 0L
) {
    enum class Direction { UPLOAD, DOWNLOAD }

    enum class Status {
        PENDING, RUNNING, PAUSED, DONE, FAILED, CANCELLED
    }

    /**
     * Razón de fallo terminal. Convive con [pauseReason]:
     *  - [pauseReason]    → texto libre.
     *  - [terminalReason] → enum tipado.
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

    /**
     * Estado derivado: porcentaje 0..100 si [totalBytes] está disponible,
     * `null` si aún se desconoce.
     */
    val progressPercent: Int?
        get() = totalBytes?.takeIf { it > 0 }?.let { total ->
            ((bytesTransferred * 100) / total).toInt().coerceIn(0, 100)
        }

    companion object {
        /** Prioridad por defecto (cola normal). */
        // Qualified because PRIORITY_NORMAL is declared further down.
        const val DEFAULT_PRIORITY: Int = Transfer.PRIORITY_NORMAL
        const val PRIORITY_CRITICAL = 0
        const val PRIORITY_HIGH = 1
        const val PRIORITY_NORMAL = 2
        const val PRIORITY_LOW = 3
    }
}
