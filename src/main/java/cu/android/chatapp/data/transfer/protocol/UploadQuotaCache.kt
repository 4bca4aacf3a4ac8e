package cu.android.chatapp.data.transfer.protocol

/**
 * Last `max-file-size` the XEP-0363 upload service declared, shared by the upload gateway and the
 * pick-time size checks. Null while unknown or after a failed slot request.
 */
class UploadQuotaCache {
    @Volatile
    private var limitBytes: Long? = null

    fun update(maxFileSizeBytes: Long) {
        limitBytes = maxFileSizeBytes
    }

    fun invalidate() {
        limitBytes = null
    }

    fun currentOrNull(): Long? = limitBytes
}
