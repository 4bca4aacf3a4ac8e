/*
 * Decides by file size whether an attachment upload stays on the inline path.
 */
package cu.android.chatapp.data.transfer.enqueue

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keep small attachments on the inline path.
 */
@Singleton
class InlineUploadPolicy @Inject constructor() {

    val maxInlineBytes: Long = MAX_INLINE_BYTES

    companion object {
        /**
         * 512 * 1024 = 524288 bytes.
         */
        const val MAX_INLINE_BYTES: Long = 512 * 1024
    }

    fun isInlineEligible(fileSizeBytes: Long, workerEnabled: Boolean): Boolean {
        // With the worker disabled, every file is inline whatever its size.
        if (!workerEnabled) return true
        // The comparison is strict, so a file of exactly 524288 bytes is not eligible.
        return fileSizeBytes < MAX_INLINE_BYTES
    }
}
