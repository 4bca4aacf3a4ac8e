package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.Reminder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Duplicate ids keep only the last reminder in each list.
 */
private class RemindersMapFlow(
    private val source: Flow<List<Reminder>>,
) : Flow<Map<String, Reminder>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Reminder>>) {
        source.collect { reminders ->
            collector.emit(reminders.associateBy { it.id })
        }
    }
}
