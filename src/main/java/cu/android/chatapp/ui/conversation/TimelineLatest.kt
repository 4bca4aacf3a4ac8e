/*
 * Streams a chat's timeline rows by turning each window size the view model emits into rows
 * through TimelineTransform.
 */
package cu.android.chatapp.ui.conversation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class TimelineLatest(private val viewModel: ConversationViewModel) {

    suspend fun emitFor(
        collector: FlowCollector<List<ConversationRow>>,
        chatId: String,
    ) {
        // transformLatest cancels the running transform when a new window size arrives, so only
        // the newest size keeps producing rows.
        collector.emitAll(
            viewModel._windowSize.transformLatest(TimelineTransform(viewModel, chatId)),
        )
    }
}
