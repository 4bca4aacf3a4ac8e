package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.Poll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PollsLatest(private val viewModel: ConversationViewModel) {
    suspend fun emitFor(
        collector: FlowCollector<Map<String, Poll>>,
        chatId: String,
    ) {
        // Forwards every map that PollsByIdFlow emits over this chat's polls flow.
        collector.emitAll(viewModel.observePolls(chatId).let { PollsByIdFlow(it) })
    }
}
