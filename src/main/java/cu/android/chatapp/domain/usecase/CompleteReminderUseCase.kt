/*
 * Marks a reminder as done by passing its id to the reminder repository and returning that Result.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.ReminderRepository
import javax.inject.Inject

class CompleteReminderUseCase @Inject constructor(
    private val reminderRepository: ReminderRepository
) {
    suspend operator fun invoke(reminderId: String): Result<Unit> = reminderRepository.completeReminder(reminderId)
}
