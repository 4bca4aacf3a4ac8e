/*
 * Produces a live map from each poll's message id to its votes, merging the latest vote list seen
 * for every key of the given poll map.
 */
package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollVote
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class ObserveVotesFlow(
    private val viewModel: ConversationViewModel,
    private val polls: Map<String, Poll>,
) : kotlinx.coroutines.flow.Flow<Map<String, List<PollVote>>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Map<String, List<PollVote>>>) {
        val flow = if (polls.isNotEmpty()) {
            // Nothing is emitted until each poll's vote flow has emitted once; after that any
            // change emits a fresh full map.
            combine(
                flows = polls.keys.map { msgId ->
                    viewModel.observeVotes(msgId).map { msgId to it }
                },
            ) { pairs -> pairs.toMap() }
        } else {
            flowOf(emptyMap())
        }
        collector.emitAll(flow)
    }
}
