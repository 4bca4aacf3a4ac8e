package cu.android.chatapp.domain.repository

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.model.ReminderParticipant
import kotlinx.coroutines.flow.Flow

/**
 * Reminders are queried per chat or globally. Changes to a reminder return Result, while the 24h
 * notification helpers return plain values. The caller supplies both bounds of the due window; 24
 * hours is 86,400,000 ms, so dueIn24h is normally now + 86,400,000.
 */
interface ReminderRepository {
    /** Obtener todos los recordatorios de un chat */
    fun getReminders(chatId: String): Flow<List<Reminder>>

    /** Obtener recordatorios pendientes globales */
    fun getPendingReminders(): Flow<List<Reminder>>

    /** Obtener recordatorios pendientes que vencen en las próximas 24 horas */
    suspend fun getPendingRemindersDueWithin24h(now: Long, dueIn24h: Long): List<Reminder>

    /** Marcar que ya notificamos 24h antes */
    suspend fun markNotified24h(reminderId: String)

    /** Obtener participantes de un recordatorio */
    fun getParticipants(reminderId: String): Flow<List<ReminderParticipant>>

    /** Obtener recordatorios con fecha de vencimiento entre [startMs] y [endMs]. */
    fun getRemindersBetween(startMs: Long, endMs: Long): Flow<List<Reminder>>

    /** Crear un nuevo recordatorio */
    suspend fun createReminder(reminder: Reminder): Result<Reminder>

    /** Actualizar los datos básicos de un recordatorio */
    suspend fun updateReminder(reminderId: String, title: String, description: String?, dueDate: Long, location: String?): Result<Unit>

    /** Eliminar (cancelar) un recordatorio */
    suspend fun deleteReminder(reminderId: String): Result<Unit>

    /** Marcar recordatorio como completado */
    suspend fun completeReminder(reminderId: String): Result<Unit>

    /** Responder a un recordatorio */
    suspend fun respondToReminder(
        reminderId: String,
        participation: Participation,
        participantJid: String,
    ): Result<Unit>
}
