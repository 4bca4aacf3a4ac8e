/*
 * Stages a file's bytes in a partial file, which MediaStoragePaths derives from the final file,
 * and moves the result into place only on commit. Callers open a sink to append or replace, write
 * to it, close it, and then either commit by renaming or discard. existingBytes reports how many
 * bytes a partial already holds, or 0 when there is none.
 */
package cu.android.chatapp.data.transfer.storage

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream

class PartialFileStore(
    private val paths: MediaStoragePaths,
) {
    fun partialFileFor(finalFile: File): File = paths.partialName(finalFile)

    fun existingBytes(finalFile: File): Long {
        val partial = paths.partialName(finalFile)
        return if (partial.exists()) partial.length() else 0L
    }

    fun openAppend(finalFile: File): CloseableSink =
        CloseableSink(paths.partialName(finalFile), append = true)

    fun openReplace(finalFile: File): CloseableSink =
        CloseableSink(paths.partialName(finalFile), append = false)

    /**
     * Returns false when no partial exists or when the rename fails; after a failed rename the
     * partial stays where it was.
     */
    fun commit(finalFile: File): Boolean {
        val partial = paths.partialName(finalFile)
        if (!partial.exists()) return false
        finalFile.parentFile?.mkdirs()
        return partial.renameTo(finalFile)
    }

    fun discard(finalFile: File) {
        runCatching { paths.partialName(finalFile).delete() }
    }

    class CloseableSink(private val file: File, append: Boolean) : Closeable {
        private val stream = FileOutputStream(file, append)
        fun write(buffer: ByteArray, length: Int) = stream.write(buffer, 0, length)
        override fun close() = stream.close()
    }

    /**
     * With the default 24 hours, a .partial file last modified 25 hours ago is deleted and
     * counted, while one that is 23 hours old is kept.
     */
    fun cleanupStalePartials(rootDir: File, maxAgeMs: Long = java.util.concurrent.TimeUnit.HOURS.toMillis(24)): Int {
        val now = System.currentTimeMillis()
        var deleted = 0
        rootDir.walkTopDown()
            .filter { it.isFile && it.name.endsWith(".partial") }
            .forEach { file ->
                if (now - file.lastModified() > maxAgeMs) {
                    if (file.delete()) deleted++
                }
            }
        return deleted
    }
}
