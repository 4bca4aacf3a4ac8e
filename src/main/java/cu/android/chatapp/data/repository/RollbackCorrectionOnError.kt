/*
 * Reverts the local correction after a failed send. Rollback failures are captured in the returned
 * Result, so the send error stays visible.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.MessageEntity

internal class RollbackCorrectionOnError(
    private val impl: ChatRepositoryImpl,
    private val entity: MessageEntity,
    private val correctionStanzaId: String,
    private val now: Long,
) {
    suspend fun execute(): Result<Unit> {
        return runCatching {
            impl.rollbackCorrection(entity, correctionStanzaId, now)
        }.map { }
    }
}
