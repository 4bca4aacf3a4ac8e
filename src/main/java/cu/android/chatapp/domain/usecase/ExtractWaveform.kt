package cu.android.chatapp.domain.usecase

import android.util.Log
import cu.android.chatapp.data.audio.AudioWaveformExtractor
import cu.android.chatapp.data.local.dao.AttachmentDao
import java.io.File
import org.json.JSONArray

/**
 * Extracts the waveform peaks of [prepared] and stores them as JSON on the
 * attachment row. Returns the peaks, or null if extraction fails.
 */
internal suspend fun extractWaveform(
    audioExtractor: AudioWaveformExtractor,
    attachmentDao: AttachmentDao,
    prepared: File,
    attachmentId: String
): List<Int>? {
    return try {
        // A null result skips the database write and returns null.
        val peaks = audioExtractor.extract(prepared) ?: return null
        attachmentDao.updateWaveform(attachmentId, JSONArray(peaks).toString())
        peaks
    } catch (e: Exception) {
        Log.w("SendMediaMessageUseCase", "Async waveform extraction failed", e)
        null
    }
}
