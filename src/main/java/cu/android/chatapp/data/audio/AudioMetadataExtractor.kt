package cu.android.chatapp.data.audio

import android.media.MediaMetadataRetriever
import java.io.File

object AudioMetadataExtractor {
    /**
     * Extracts the audio duration using [MediaMetadataRetriever].
     * Returns null if the file cannot be read or the metadata is unavailable.
     */
    fun extractDurationMs(path: String): Long? {
        // The retriever is released in finally on every path, including failures.
        return MediaMetadataRetriever().run {
            try {
                setDataSource(path)
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull()
                    ?.takeIf { it > 0 }
            } catch (_: Exception) {
                null
            } finally {
                try {
                    release()
                } catch (_: Throwable) {
                }
            }
        }
    }

    fun extractDurationMs(file: File): Long? = extractDurationMs(file.absolutePath)
}
