package cu.android.chatapp.domain.model

/**
 * Respuesta de un participante de la conversación a un recordatorio.
 */
data class ReminderParticipant(
    val reminderId: String,
    val jid: String,
    val participation: Participation,
    val respondedAt: Long = System.currentTimeMillis(),
)
