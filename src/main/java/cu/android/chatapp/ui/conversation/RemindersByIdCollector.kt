/*
 * Adapts a map collector to take reminder lists, emitting each list as a map keyed by reminder id.
 */
package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.Reminder
import kotlinx.coroutines.flow.FlowCollector

class RemindersByIdCollector(
    private val collector: FlowCollector<Map<String, Reminder>>,
) : FlowCollector<List<Reminder>> {
    override suspend fun emit(value: List<Reminder>) {
        // With duplicate ids the last reminder wins, and an empty list emits an empty map.
        collector.emit(value.associateBy { it.id })
    }
}
