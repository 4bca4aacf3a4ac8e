/*
 * Exposes a chat's reminders as a Flow from the reminder repository. The call does not suspend, so
 * callers collect the Flow to receive each list it emits.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.repository.ReminderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Obtiene el flujo reactivo de recordatorios de un chat.
 */
class GetChatRemindersUseCase @Inject constructor(
    private val reminderRepository: ReminderRepository
) {
    operator fun invoke(chatId: String): Flow<List<Reminder>> =
        reminderRepository.getReminders(chatId)
}
