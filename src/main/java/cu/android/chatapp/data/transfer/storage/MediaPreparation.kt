package cu.android.chatapp.data.transfer.storage

import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.MessageType

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Turns a picked source file into the stored copy that is uploaded: images go through
 * [MediaImagePreparer], everything else is copied as it is; the copy's hash comes with it.
 */
@Singleton
class MediaPreparation @Inject constructor(
    private val imagePreparer: MediaImagePreparer,
) {
    fun prepare(source: File, draft: AttachmentDraft, targetDir: File): PreparedFile {
        val copy: (File, File) -> Unit = if (draft.type == MessageType.IMAGE) {
            { from, to -> imagePreparer.prepare(from, to) }
        } else {
            { from, to -> from.copyTo(to, overwrite = true) }
        }
        return prepareMediaFile(copy, HashVerifier(), source, draft, targetDir)
    }
}
