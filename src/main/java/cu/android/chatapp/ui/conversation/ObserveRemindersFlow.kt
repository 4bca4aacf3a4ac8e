package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.Reminder
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Keys reminders by id; if two reminders share an id, the later one in the list wins.
 */
internal class ObserveRemindersFlow(
    private val viewModel: ConversationViewModel,
    private val conversationId: String,
) : kotlinx.coroutines.flow.Flow<Map<String, Reminder>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Map<String, Reminder>>) {
        collector.emitAll(
            viewModel.observeReminders(conversationId)
                .map { reminders -> reminders.associateBy { it.id } },
        )
    }
}
