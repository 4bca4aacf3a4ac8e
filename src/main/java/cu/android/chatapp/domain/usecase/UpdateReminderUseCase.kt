/*
 * Checks a reminder edit before handing it to the reminder repository. A rejected edit returns
 * Result.Error with a message and never reaches the repository.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.ReminderRepository

import javax.inject.Inject

/**
 * Caso de uso para actualizar un recordatorio con validación.
 */
class UpdateReminderUseCase @Inject constructor(
    private val reminderRepository: ReminderRepository
) {
    suspend operator fun invoke(
        reminderId: String,
        title: String,
        description: String?,
        dueDate: Long,
        location: String? = null
    ): Result<Unit> {
        // isBlank also rejects a title made only of whitespace, such as three spaces.
        if (title.isBlank()) {
            return Result.Error(Exception("El título no puede estar vacío"))
        }
        // A due time equal to the current epoch millisecond fails; only strictly later times pass.
        if (dueDate <= System.currentTimeMillis()) {
            return Result.Error(Exception("La fecha y hora deben estar en el futuro"))
        }
        // The description and location are not checked.
        return reminderRepository.updateReminder(reminderId, title, description, dueDate, location)
    }
}
