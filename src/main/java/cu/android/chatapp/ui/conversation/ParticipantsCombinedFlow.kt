package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.ReminderParticipant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/** Top-level Flow for combining multiple participant pairs into a map keyed by id. */
class ParticipantsCombinedFlow(
    private val flows: Array<Flow<Pair<String, List<ReminderParticipant>>>>,
) : Flow<Map<String, List<ReminderParticipant>>> {
    override suspend fun collect(collector: FlowCollector<Map<String, List<ReminderParticipant>>>) {
        // Nothing is emitted until every source has emitted once. Repeated ids keep the last pair.
        combine(*flows) { pairs -> pairs.associate { it.first to it.second } }.collect(collector)
    }
}
