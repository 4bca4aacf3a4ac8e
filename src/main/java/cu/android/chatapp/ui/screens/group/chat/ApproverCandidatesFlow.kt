package cu.android.chatapp.ui.screens.group.chat

import cu.android.chatapp.domain.model.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow adapter for approver candidates filtering.
 */
internal class ApproverCandidatesFlow(
    private val source: Flow<List<User>>,
    private val query: String,
    private val viewModel: GroupChatViewModel
) : Flow<List<User>> {
    override suspend fun collect(collector: FlowCollector<List<User>>) {
        // The query is fixed when this flow is built, so a new query needs a new flow. Nothing
        // runs until collected.
        source.collect(ApproverCandidatesCollector(collector, query, viewModel))
    }
}
