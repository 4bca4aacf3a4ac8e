package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.ReminderParticipant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Top-level Flow that emits (id, participants) pairs for participant map building. */
class ParticipantPairFlow(
    private val flow: Flow<List<ReminderParticipant>>,
    private val id: String,
) : Flow<Pair<String, List<ReminderParticipant>>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, List<ReminderParticipant>>>) {
        // Every upstream list is tagged with the same id, so the combined flow can key it by
        // participant owner.
        flow.collect { list -> collector.emit(id to list) }
    }
}
