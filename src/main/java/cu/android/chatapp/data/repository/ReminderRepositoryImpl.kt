/*
 * Reads reminders and their participants from local DAOs as flows or one-shot lists, mapping each
 * stored entity to its domain model. Writes to the local store first and then, for creating a
 * reminder or answering one, serializes a structured payload and sends it to the reminder's chat.
 * Local writes happen before any send, so they stay in place even when the send fails. Every write
 * except markNotified24h catches exceptions and returns them as a Result.Error instead of
 * throwing.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.ReminderDao
import cu.android.chatapp.data.local.dao.ReminderParticipantDao
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.data.local.mapper.toEntity
import cu.android.chatapp.data.remote.xmpp.StructuredMessageSender
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.model.ReminderParticipant
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.ReminderRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * ReminderRepositoryImpl:
 * - createReminder() → Room + StructuredMessagePayload.Reminder → StructuredMessageSender
 * - respondToReminder() → ReminderParticipantEntity local + StructuredMessagePayload.ReminderResponse
 */
@Singleton
class ReminderRepositoryImpl @Inject constructor(
    private val reminderDao: ReminderDao,
    private val reminderParticipantDao: ReminderParticipantDao,
    private val messageDao: MessageDao,
    private val chatDao: ChatDao,
    private val authRepository: AuthRepository,
    private val structuredMessageSender: StructuredMessageSender,
) : ReminderRepository {

    /**
     * Each emission of the DAO flow is mapped element by element, so collectors get a fresh domain
     * list whenever the underlying query emits again.
     */
    override fun getReminders(chatId: String): Flow<List<Reminder>> =
        reminderDao.getReminders(chatId).map { list -> list.map { it.toDomain() } }

    override fun getPendingReminders(): Flow<List<Reminder>> =
        reminderDao.getPendingReminders().map { list -> list.map { it.toDomain() } }

    /**
     * Both bounds go straight to the DAO, so whether they are inclusive is decided by its query.
     */
    override fun getRemindersBetween(startMs: Long, endMs: Long): Flow<List<Reminder>> =
        reminderDao.getRemindersBetween(startMs, endMs).map { list -> list.map { it.toDomain() } }

    /**
     * This is a one-shot read rather than a flow, and the caller supplies both bounds, so the
     * 24-hour window is computed outside this method.
     */
    override suspend fun getPendingRemindersDueWithin24h(
        now: Long,
        dueIn24h: Long,
    ): List<Reminder> = reminderDao.getPendingRemindersDueWithin24h(now, dueIn24h).map { it.toDomain() }

    /**
     * No try or Result wrapper here, so any exception from the DAO reaches the caller directly.
     */
    override suspend fun markNotified24h(reminderId: String) {
        reminderDao.markNotified24h(reminderId)
    }

    /**
     * The reminder row and the creator's YES participation are written before sending, so a send
     * failure returns Error while both rows remain stored.
     */
    override suspend fun createReminder(reminder: Reminder): Result<Reminder> = try {
        reminderDao.insert(reminder.toEntity())

        // El creador es participante por defecto
        reminderParticipantDao.upsert(
            ReminderParticipant(
                reminderId = reminder.id,
                jid = reminder.createdByJid,
                participation = Participation.YES,
            ).toEntity(),
        )

        // Emite el mensaje estructurado del recordatorio; un envío encolado sin conexión cuenta como éxito.
        val payload = StructuredMessagePayload.Reminder(
            id = reminder.id,
            title = reminder.title,
            description = reminder.description,
            dueDate = reminder.dueDate,
            createdByJid = reminder.createdByJid,
            location = reminder.location,
        )
        val sendResult = structuredMessageSender.send(reminder.chatId, StructuredMessagePayload.serialize(payload))
        // Only "OFFLINE_QUEUED" counts as success here; any other error becomes a new Error
        // carrying only the exception, which drops the sender's message text.
        if (sendResult is Result.Error && sendResult.message != "OFFLINE_QUEUED") {
            return Result.Error(sendResult.exception)
        }

        Result.Success(reminder)
    } catch (e: Exception) {
        Result.Error(e)
    }

    override suspend fun respondToReminder(
        reminderId: String,
        participation: Participation,
        participantJid: String,
    ): Result<Unit> {
        return try {
            // The lookup supplies the chatId for the send; when it finds nothing, the early return
            // happens before any participation is written.
            val reminder = reminderDao.getReminder(reminderId)
                ?: return Result.Error(Exception("Recordatorio no encontrado"))

            // Optimistic update local
            reminderParticipantDao.upsert(
                ReminderParticipant(reminderId, participantJid, participation).toEntity(),
            )

            // Emite el mensaje estructurado de respuesta al chat del recordatorio.
            val payload = StructuredMessagePayload.ReminderResponse(
                reminderId = reminderId,
                participantJid = participantJid,
                participation = participation,
            )
            // Any send error other than one queued for a later try returns Error, and the local
            // participation stays as written.
            val sendResult = structuredMessageSender.send(reminder.chatId, StructuredMessagePayload.serialize(payload))
            // This method accepts three queued or deferred codes, while createReminder accepts
            // only "OFFLINE_QUEUED", so "OMEMO_RETRY_QUEUED" and "ROOM_NOT_JOINED" count as
            // success here but not there.
            if (sendResult is Result.Error && sendResult.message !in listOf("OFFLINE_QUEUED", "OMEMO_RETRY_QUEUED", "ROOM_NOT_JOINED")) {
                return Result.Error(sendResult.exception)
            }

            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Marca el recordatorio como completado.
     */
    override suspend fun completeReminder(reminderId: String): Result<Unit> {
        return try {
            // Nothing checks that the id exists; Success is returned whenever the DAO call does
            // not throw.
            reminderDao.markAsCompleted(reminderId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun deleteReminder(reminderId: String): Result<Unit> {
        return try {
            // 1. Buscar el mensaje asociado para borrarlo de la DB de mensajes
            // por un patrón sobre el "id" del recordatorio en el cuerpo.
            val message = messageDao.findMessageByBodyPattern("%\"id\":\"$reminderId\"%")
            // For reminderId "r1" the pattern is %"id":"r1"%, so it only matches bodies holding
            // that exact key and value with no spaces around the colon. When nothing matches,
            // deletion is skipped and the reminder is still removed. The message is deleted first,
            // so if the reminder delete then throws, the message is already gone.
            message?.let {
                messageDao.deleteMessageById(it.id)
            }

            // 2. Borrar el recordatorio de la DB
            reminderDao.delete(reminderId)
            
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun updateReminder(
        reminderId: String,
        title: String,
        description: String?,
        dueDate: Long,
        location: String?,
    ): Result<Unit> {
        return try {
            // Every field is overwritten, including a null description or location, so callers
            // must pass the current values for fields they mean to keep.
            reminderDao.update(
                reminderId = reminderId,
                title = title,
                description = description,
                dueDate = dueDate,
                location = location,
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Participants are mapped the same way as reminders and re-emitted whenever the DAO flow
     * emits.
     */
    override fun getParticipants(reminderId: String): Flow<List<ReminderParticipant>> =
        reminderParticipantDao.getParticipants(reminderId)
            .map { list -> list.map { it.toDomain() } }
}
