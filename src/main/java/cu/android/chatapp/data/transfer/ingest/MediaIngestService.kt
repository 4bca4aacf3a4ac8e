package cu.android.chatapp.data.transfer.ingest

import android.net.Uri

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AttachmentDraft

import java.io.File

/** Brings picked or recorded media into the app as drafts ready to send. */
interface MediaIngestService {
    /**
     * Copies the content behind [uri] into app storage. Fails with UploadFileTooLargeException
     * when it exceeds the server's known upload limit.
     */
    suspend fun resolvePick(uri: Uri): Result<IngestedMedia>

    /** Draft of a recorded voice note in [audioFile]. */
    suspend fun prepareVoiceNote(audioFile: File, durationMs: Long, waveform: List<Int>?): AttachmentDraft
}
