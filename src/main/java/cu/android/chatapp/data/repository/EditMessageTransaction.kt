/*
 * Edits a stored message and saves the body it had before as a revision, then returns whatever the
 * revision insert returns.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.local.entity.MessageRevisionEntity

internal class EditMessageTransaction(
    private val repository: ChatRepositoryImpl,
    private val original: MessageEntity,
    private val trimmed: String,
    private val now: Long,
    private val correctionStanzaId: String,
) {
    suspend operator fun invoke(): Long {
        repository.messageDao.applyCorrection(original.id, trimmed, now)
        // The revision is keyed by the correction stanza id and keeps original.body, the text
        // before this edit, credited to the original sender.
        return repository.messageRevisionDao.insertRevision(
            MessageRevisionEntity(
                id = correctionStanzaId,
                messageId = original.id,
                body = original.body,
                editedAt = now,
                editedBy = original.senderJid,
            ),
        )
    }
}
