/*
 * Keeps transfer rows in the local DAO in step with background work in WorkScheduler, for both
 * downloads and uploads. The observe methods turn DAO entity flows into domain Transfers on the IO
 * dispatcher. Most mutating methods first change the stored status or priority through the DAO.
 * Where work must go on, they read the row back and pass its id and attachment id to
 * WorkScheduler, choosing download or upload from the stored direction string. PriorityPolicy sets
 * the priority of new and retried transfers, based on whether hasCriticalOutside reports a
 * critical transfer outside the chat.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.dao.TransferDao
import cu.android.chatapp.data.local.entity.TransferEntity
import cu.android.chatapp.data.local.entity.TransferHistoryRow
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.data.local.mapper.toEntity
import cu.android.chatapp.data.transfer.schedule.PriorityPolicy
import cu.android.chatapp.data.transfer.schedule.WorkScheduler
import cu.android.chatapp.domain.model.Transfer
import cu.android.chatapp.domain.repository.TransferRepository
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class TransferRepositoryImpl @Inject constructor(
    private val transferDao: TransferDao,
    private val workScheduler: WorkScheduler,
    private val priorityPolicy: PriorityPolicy
) : TransferRepository {

    /**
     * distinctUntilChanged runs before the mapping, so equal consecutive entities are dropped
     * before any conversion happens.
     */
    override fun observe(attachmentId: String): Flow<Transfer?> =
        transferDao.observeByAttachment(attachmentId)
            .distinctUntilChanged()
            .map { it?.toDomain() }
            .flowOn(Dispatchers.IO)

    override fun observeAll(): Flow<List<Transfer>> =
        transferDao.observeAll()
            .map { rows -> rows.map(TransferEntity::toDomain) }
            .flowOn(Dispatchers.IO)

    override fun observeActiveInChat(chatId: String): Flow<List<Transfer>> =
        transferDao.observeActiveInChat(chatId)
            .map { rows -> rows.map(TransferEntity::toDomain) }
            .flowOn(Dispatchers.IO)

    override fun observeHistoryRows(): Flow<List<TransferHistoryRow>> =
        transferDao.observeHistoryRows().flowOn(Dispatchers.IO)

    /**
     * An empty id list returns 0 without calling the DAO.
     */
    override suspend fun deleteFromHistory(transferIds: List<String>): Int =
        if (transferIds.isEmpty()) 0 else transferDao.deleteTerminalByIds(transferIds)

    override suspend fun purgeTerminalOlderThan(threshold: Long): Int =
        transferDao.purgeTerminalOlderThan(threshold)

    override suspend fun enqueueDownload(
        attachmentId: String,
        chatId: String,
        url: String,
        localPath: String,
        requiresWifiOnly: Boolean
    ): Transfer {
        // La prioridad inicial depende de si hay una transferencia crítica
        // fuera de este chat.
        val hasCritical = transferDao.hasCriticalOutside(chatId)
        // initialPriority gets true only when hasCriticalOutside found no critical transfer
        // outside this chat.
        val initialPriority = priorityPolicy.initialPriority(!hasCritical)

        val candidate = Transfer(
            id = UUID.randomUUID().toString(),
            attachmentId = attachmentId,
            chatId = chatId,
            direction = Transfer.Direction.DOWNLOAD,
            status = Transfer.Status.PENDING,
            url = url,
            localPath = localPath,
            bytesTransferred = 0L,
            priority = initialPriority
        )

        val rowId = transferDao.insertIfAbsent(candidate.toEntity())
        // A rowId of -1 is taken to mean the attachment already has a row. The stored row is read
        // from the first emission of the observation flow, and the fresh candidate is used only if
        // that emission is null or there is none.
        val effective: Transfer = if (rowId == -1L) {
            // Ya existía: tomamos la versión persistida.
            transferDao.observeByAttachment(attachmentId).map { it?.toDomain() }.firstOrNull()
                ?: candidate
        } else {
            candidate
        }

        // Work is scheduled on both branches with effective.id, so a repeated call targets the
        // stored row instead of the unused new UUID and passes along the caller's Wi-Fi flag.
        workScheduler.enqueueDownload(
            transferId = effective.id,
            attachmentId = attachmentId,
            requiresWifiOnly = requiresWifiOnly
        )
        return effective
    }

    override suspend fun resume(transferId: String): Boolean {
        val replaced = transferDao.resumeFromPause(transferId)
        // Only an update count of exactly 1 counts as a resume; any other count schedules nothing
        // and returns false.
        if (replaced != 1) return false
        // If the row is gone after the update, this still returns true but schedules no work.
        val entity = transferDao.getById(transferId) ?: return true
        // Any direction string other than exactly "DOWNLOAD" is scheduled as an upload.
        if (entity.direction == "DOWNLOAD") {
            workScheduler.enqueueDownload(transferId, entity.attachmentId, requiresWifiOnly = false)
        } else {
            workScheduler.enqueueUpload(transferId, entity.attachmentId, requiresWifiOnly = false)
        }
        return true
    }

    override suspend fun pause(transferId: String): Boolean {
        val replaced = transferDao.pauseWithReason(transferId, "USER")
        // Pausing reports success only when exactly one row was updated.
        return replaced == 1
    }

    override suspend fun overrideWifiPolicy(transferId: String) {
        // Sube el techo justificable y re-encola SIN restricción de red.
        transferDao.applyUserOverrideCeiling(transferId)
        // The ceiling update runs before the read, so a missing row ends the call after that
        // update without scheduling anything.
        val entity = transferDao.getById(transferId) ?: return
        if (entity.direction == "DOWNLOAD") {
            workScheduler.enqueueDownload(transferId, entity.attachmentId, requiresWifiOnly = false)
        } else {
            workScheduler.enqueueUpload(transferId, entity.attachmentId, requiresWifiOnly = false)
        }
    }

    override suspend fun retry(transferId: String) {
        // Si seguía FAILED/CANCELLED/PAUSED, pasa a PENDING.
        transferDao.casStatus(transferId, "FAILED", "PENDING")
        // Each call names one source status, so a row in any other status, such as RUNNING or
        // COMPLETED, is not matched by these three calls.
        transferDao.casStatus(transferId, "CANCELLED", "PENDING")
        transferDao.casStatus(transferId, "PAUSED", "PENDING")

        // The row is read after the status changes, so the entity reflects them.
        val entity = transferDao.getById(transferId) ?: return

        val hasCritical = transferDao.hasCriticalOutside(entity.chatId)
        // With no critical transfer elsewhere, the priority resets to initialPriority(true).
        // Otherwise demoteExitedCritical receives the stored priority.
        val newPriority = if (!hasCritical) {
            priorityPolicy.initialPriority(true)
        } else {
            priorityPolicy.demoteExitedCritical(entity.priority)
        }
        transferDao.updatePriority(transferId, newPriority)

        // Se re-encola sin restricción de red.
        if (entity.direction == "UPLOAD") {
            workScheduler.enqueueUpload(transferId, entity.attachmentId, requiresWifiOnly = false)
        } else {
            workScheduler.enqueueDownload(transferId, entity.attachmentId, requiresWifiOnly = false)
        }
    }

    override suspend fun retryByAttachmentId(attachmentId: String) {
        // The row is found by attachment id. Unlike retry, this leaves priority unchanged and also
        // includes RUNNING among the source statuses.
        val entity = transferDao.getByAttachmentId(attachmentId) ?: return
        val transferId = entity.id

        // {FAILED, RUNNING, CANCELLED, PAUSED} → PENDING. Nunca pisamos COMPLETED.
        transferDao.casStatus(transferId, "FAILED", "PENDING")
        transferDao.casStatus(transferId, "RUNNING", "PENDING")
        transferDao.casStatus(transferId, "CANCELLED", "PENDING")
        transferDao.casStatus(transferId, "PAUSED", "PENDING")

        // Re-encola sin restricción de red.
        if (entity.direction == "UPLOAD") {
            workScheduler.enqueueUpload(entity.id, attachmentId, requiresWifiOnly = false)
        } else {
            workScheduler.enqueueDownload(entity.id, attachmentId, requiresWifiOnly = false)
        }
    }

    override suspend fun cancel(transferId: String) {
        // RUNNING, PENDING and PAUSED are the source statuses passed here; FAILED and COMPLETED
        // are not.
        transferDao.casStatus(transferId, "RUNNING", "CANCELLED")
        transferDao.casStatus(transferId, "PENDING", "CANCELLED")
        transferDao.casStatus(transferId, "PAUSED", "CANCELLED")

        // Both cancel calls are made without reading the stored direction.
        workScheduler.cancel(transferId)
        workScheduler.cancelUpload(transferId)
    }
}
