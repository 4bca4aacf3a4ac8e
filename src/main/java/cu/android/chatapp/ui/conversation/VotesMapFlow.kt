package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.PollVote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** Empareja los votos de la encuesta [id] con su `pollId` (para armar el mapa `pollId → votos`). Devuelve
 * `Flow<List<PollVote>>.map { pollId to it }` en clase. */
class VotesMapFlow(private val upstream: Flow<List<PollVote>>, private val id: String) :
    Flow<Pair<String, List<PollVote>>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, List<PollVote>>>) {
        // Each collect subscribes to upstream anew, and every vote list it emits is tagged with
        // the same id.
        upstream.map { id to it }.collect(collector)
    }
}
