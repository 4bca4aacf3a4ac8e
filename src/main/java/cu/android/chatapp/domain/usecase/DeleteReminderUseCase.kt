/*
 * Deletes a reminder by id through the reminder repository. The id is not validated here, and the
 * repository's Result is returned unchanged.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.ReminderRepository
import javax.inject.Inject

/**
 * Elimina un recordatorio por su ID.
 */
class DeleteReminderUseCase @Inject constructor(
    private val reminderRepository: ReminderRepository
) {
    suspend operator fun invoke(reminderId: String): Result<Unit> =
        reminderRepository.deleteReminder(reminderId)
}
