package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.Poll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Top-level Flow that keys each emitted list of polls by poll id for efficient lookup.
 */
class PollsByIdFlow(
    private val flow: Flow<List<Poll>>,
) : Flow<Map<String, Poll>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Poll>>) {
        // With a repeated poll id the later poll wins, and an empty list yields an empty map.
        flow.collect { polls -> collector.emit(polls.associateBy { it.id }) }
    }
}
