/*
 * Copies a source into targetDir under the draft's file name using the supplied copy function,
 * then hashes the copied target with SHA-256, leaving waveform null.
 */
@file:JvmName("PreparedFileKt")

package cu.android.chatapp.data.transfer.storage

import cu.android.chatapp.domain.model.AttachmentDraft
import java.io.File

fun prepareMediaFile(
    copy: (File, File) -> Unit,
    hashVerifier: HashVerifier,
    source: File,
    draft: AttachmentDraft,
    targetDir: File,
): PreparedFile {
    targetDir.mkdirs()
    val target = targetDir.resolve(draft.fileName)
    copy(source, target)
    return PreparedFile(file = target, hash = hashVerifier.sha256(target))
}
