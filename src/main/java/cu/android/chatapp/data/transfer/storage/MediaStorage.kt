package cu.android.chatapp.data.transfer.storage

import java.io.File

/**
 * The app's managed media under `<filesDir>/media`: one folder per chat, partial downloads beside
 * their targets, and a temp folder for copies made only to be uploaded. Least recently accessed
 * media is evicted once the folder outgrows its quota or the volume runs short of space.
 */
class MediaStorage(
    private val baseDirProvider: () -> File?,
    private val bytesAvailableProvider: () -> Long,
) {
    val partialFileStore = PartialFileStore(MediaStoragePaths())

    private fun rootDir(): File =
        File(baseDirProvider() ?: throw IllegalStateException("No storage root available"), MEDIA_DIR)

    /** Folder of one chat's media, created on demand. */
    fun mediaDir(chatId: String): File = File(rootDir(), sanitizeFileName(chatId)).apply { mkdirs() }

    /** Folder for copies that exist only to be uploaded; cleanupUploadTemp removes them. */
    fun uploadTempDir(): File = File(rootDir(), UPLOAD_TEMP_DIR).apply { mkdirs() }

    /**
     * A name safe to store on disk: no path separators or control/reserved characters, no leading
     * dots, at most [MAX_NAME_LENGTH] characters with the extension kept. Blank names become "file".
     */
    fun sanitizeFileName(name: String): String {
        val cleaned = name.substringAfterLast('/').substringAfterLast('\\')
            .replace(Regex("[\\u0000-\\u001f<>:\"|?*]"), "_")
            .trim()
            .trimStart('.')
        if (cleaned.isBlank()) return "file"
        if (cleaned.length <= MAX_NAME_LENGTH) return cleaned
        val ext = cleaned.substringAfterLast('.', "").take(16)
        val stem = cleaned.removeSuffix(".$ext").take(MAX_NAME_LENGTH - ext.length - 1)
        return if (ext.isEmpty()) cleaned.take(MAX_NAME_LENGTH) else "$stem.$ext"
    }

    /** Marks [file] as just used, so quota eviction takes it last. */
    fun recordAccess(file: File) {
        file.setLastModified(System.currentTimeMillis())
    }

    /**
     * Deletes the least recently accessed media until the total fits in [MAX_MEDIA_BYTES] and
     * leaves at least [MIN_FREE_BYTES] free on the volume. The most recent file is always kept.
     */
    fun enforceQuota() {
        val root = rootDir()
        val files = root.walkTopDown()
            .filter { it.isFile && !it.name.endsWith(MediaStoragePaths.PARTIAL_SUFFIX) }
            .sortedBy { it.lastModified() }
            .toMutableList()
        var total = files.sumOf { it.length() }
        val quota = minOf(MAX_MEDIA_BYTES, total + bytesAvailableProvider() - MIN_FREE_BYTES)
        while (files.size > 1 && total > quota) {
            val oldest = files.removeAt(0)
            val size = oldest.length()
            if (oldest.delete()) total -= size
        }
    }

    /** Deletes [path] when it is an upload temp copy; managed media is never touched here. */
    fun cleanupUploadTemp(path: String?) {
        val file = File(path ?: return)
        if (file.parentFile?.canonicalFile == uploadTempDir().canonicalFile) file.delete()
    }

    companion object {
        const val MEDIA_DIR = "media"
        const val UPLOAD_TEMP_DIR = ".upload_tmp"
        const val MAX_NAME_LENGTH = 128
        const val MAX_MEDIA_BYTES = 2L * 1024 * 1024 * 1024
        const val MIN_FREE_BYTES = 100L * 1024 * 1024
    }
}
