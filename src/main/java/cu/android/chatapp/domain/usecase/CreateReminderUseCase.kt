/*
 * Validates a reminder request, builds a new reminder that is not yet completed and has a fresh
 * random id, and hands it to the reminder repository. Failures come back as Result.Error rather
 * than exceptions.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.repository.ReminderRepository
import javax.inject.Inject
import cu.android.chatapp.util.randomUuidString

/**
 * Crea un nuevo recordatorio en el chat.
 * Valida datos básicos del recordatorio antes de crearlo.
 */
class CreateReminderUseCase @Inject constructor(
    private val reminderRepository: ReminderRepository
) {
    suspend operator fun invoke(
        chatId: String,
        title: String,
        description: String?,
        dueDate: Long,
        createdByJid: String,
        location: String? = null
    ): Result<Reminder> {
        // A blank title is rejected before any repository call, and that includes a
        // whitespace-only one such as "  ".
        if (title.isBlank()) {
            return Result.Error(Exception("El título no puede estar vacío"))
        }
        // The due date must be strictly later than the current clock time, so a due date equal to
        // now also fails.
        if (dueDate <= System.currentTimeMillis()) {
            return Result.Error(Exception("La fecha y hora deben estar en el futuro"))
        }
        val reminder = Reminder(
            id = randomUuidString(),
            chatId = chatId,
            title = title,
            description = description,
            dueDate = dueDate,
            createdByJid = createdByJid,
            isCompleted = false,
            location = location
        )
        // The repository's Result is returned unchanged.
        return reminderRepository.createReminder(reminder)
    }
}
