/*
 * Passes each list of users on to the downstream collector, filtered by the query through the view
 * model's matchesQuery check.
 */
package cu.android.chatapp.ui.screens.group.chat

import cu.android.chatapp.domain.model.User

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for filtering approver candidates.
 */
internal class ApproverCandidatesCollector(
    private val collector: FlowCollector<List<User>>,
    private val query: String,
    private val viewModel: GroupChatViewModel
) : FlowCollector<List<User>> {
    override suspend fun emit(value: List<User>) {
        val trimmed = query.trim()
        // A blank query such as "  " trims to empty and skips filtering, so every user is passed
        // on.
        val filtered = if (trimmed.isEmpty()) value else {
            // The matching uses the trimmed query, and the kept users stay in their original
            // order.
            value.filter { with(viewModel) { it.matchesQuery(trimmed) } }
        }
        collector.emit(filtered)
    }
}
