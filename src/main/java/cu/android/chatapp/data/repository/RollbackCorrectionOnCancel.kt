/*
 * Reverts the local correction after a cancelled send. Any exception from rollbackCorrection is
 * caught into a kotlin Result and never thrown.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.MessageEntity

internal class RollbackCorrectionOnCancel(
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
