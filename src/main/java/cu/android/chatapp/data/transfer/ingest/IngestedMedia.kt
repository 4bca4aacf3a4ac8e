package cu.android.chatapp.data.transfer.ingest

import cu.android.chatapp.domain.model.AttachmentDraft

import java.io.File

/** A picked item copied into app storage: the copy to send and its draft. */
data class IngestedMedia(
    val draft: AttachmentDraft,
    val sourceFile: File,
)
