package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.PollVote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * `combine(arrayOfPollFlows) { pairs -> pairs.toMap() }` como clase: combina la lista de votos por cada
 * encuesta (cada una ya emparejada con su `pollId` en [VotesMapFlow]) en un mapa `pollId → votos`.
 */
class VotesCombineFlow(private val flows: Array<Flow<Pair<String, List<PollVote>>>>) :
    Flow<Map<String, List<PollVote>>> {
    override suspend fun collect(collector: FlowCollector<Map<String, List<PollVote>>>) {
        // Emits only after every poll flow has emitted once, and never for an empty array. On a
        // repeated pollId the later pair wins.
        combine(*flows) { pairs -> pairs.associate { it.first to it.second } }.collect(collector)
    }
}
