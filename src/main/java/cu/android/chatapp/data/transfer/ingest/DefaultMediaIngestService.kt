/*
 * Implements MediaIngestService with both operations on the IO dispatcher: a pick is handed to
 * MediaUriResolver and any exception becomes Result.Error, while a voice note's draft is built
 * straight from the recorded file.
 */
package cu.android.chatapp.data.transfer.ingest

import android.net.Uri

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.MessageType

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class DefaultMediaIngestService @Inject constructor(
    private val uriResolver: MediaUriResolver,
) : MediaIngestService {

    override suspend fun resolvePick(uri: Uri): Result<IngestedMedia> = withContext(Dispatchers.IO) {
        try {
            // The resolver's too-large refusal and any other exception come back as Result.Error
            // instead of being thrown.
            Result.Success(uriResolver.resolve(uri))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun prepareVoiceNote(audioFile: File, durationMs: Long, waveform: List<Int>?): AttachmentDraft =
        withContext(Dispatchers.IO) {
            // The sniffed type is kept unless it names video, e.g. an MP4 container sniffed as
            // video/mp4 becomes audio/mp4; an unknown signature falls back to it too.
            AttachmentDraft(
                localPath = audioFile.absolutePath,
                fileName = audioFile.name,
                mimeType = MediaKindDetector.sniff(audioFile)?.takeUnless { it.startsWith("video/") } ?: VOICE_NOTE_MIME,
                type = MessageType.VOICE_NOTE,
                fileSize = audioFile.length(),
                durationMs = durationMs,
                waveform = waveform,
            )
        }

    private companion object {
        /** The recorder writes AAC in an MPEG-4 container. */
        const val VOICE_NOTE_MIME = "audio/mp4"
    }
}
