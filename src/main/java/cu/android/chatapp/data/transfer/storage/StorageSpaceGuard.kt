/*
 * Decides whether there is enough free storage for a write by adding a 20% margin plus a fixed 100
 * MiB reserve to the requested size. When no provider is set, or when the provider throws, the
 * verdict is ok and the free space is reported as unknown.
 */
package cu.android.chatapp.data.transfer.storage

class StorageSpaceGuard(

    private val freeSpaceProvider: (() -> Long)? = null,
) {

    data class Verdict(
        val ok: Boolean,

        val freeSpaceBytes: Long?,

        val requiredBytes: Long,
    )

    fun hasSpaceFor(requiredBytes: Long): Boolean = check(requiredBytes).ok

    fun check(requiredBytes: Long): Verdict {
        val freeSpace = freeSpaceProvider ?: return Verdict(
            ok = true,
            freeSpaceBytes = null,
            requiredBytes = requiredBytes,
        )

        val free = try {
            freeSpace()
        } catch (e: Exception) {

            return Verdict(ok = true, freeSpaceBytes = null, requiredBytes = requiredBytes)
        }

        // For example, 10 MiB requested gives 12,582,912 + 104,857,600 = 117,440,512 bytes, and
        // the Verdict reports this inflated figure rather than the input.
        val required = (requiredBytes * SIZE_MARGIN).toLong().coerceAtLeast(0L) + MIN_FREE_SPACE_BYTES
        return Verdict(ok = free >= required, freeSpaceBytes = free, requiredBytes = required)
    }

    companion object {

        const val SIZE_MARGIN: Double = 1.2

        const val MIN_FREE_SPACE_BYTES: Long = 100L * 1024 * 1024
    }
}
