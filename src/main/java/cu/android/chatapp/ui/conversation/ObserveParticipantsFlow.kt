/*
 * Produces a live map from each reminder's message id to its participants, watching every key of
 * the given reminder map through the view model and merging their latest lists.
 */
package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.model.ReminderParticipant
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class ObserveParticipantsFlow(
    private val viewModel: ConversationViewModel,
    private val reminders: Map<String, Reminder>,
) : kotlinx.coroutines.flow.Flow<Map<String, List<ReminderParticipant>>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Map<String, List<ReminderParticipant>>>) {
        val flow = if (reminders.isNotEmpty()) {
            // No map is emitted until every per-message flow has produced at least one list.
            combine(
                flows = reminders.keys.map { msgId ->
                    viewModel.observeParticipants(msgId)
                        .map { msgId to it }
                },
            ) { pairs ->
                pairs.toMap()
            }
        } else {
            // Without reminders, collectors still receive one empty map and then completion.
            flowOf(emptyMap())
        }
        collector.emitAll(flow)
    }
}
