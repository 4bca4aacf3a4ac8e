/*
 * Streams a chat's header state by combining its header identity flow with the view model's
 * sending flag through HeaderTransform. Every combined value goes to the collector.
 */
package cu.android.chatapp.ui.conversation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class HeaderStateLatest(private val viewModel: ConversationViewModel) {
    suspend fun emitFor(
        collector: FlowCollector<ConversationHeaderState?>,
        chatId: String,
    ) {
        val identityFlow: Flow<ConversationHeaderState?> = viewModel.observeHeaderIdentity(chatId)
        // combine waits for both flows to emit once, then emits again whenever either changes.
        collector.emitAll(
            identityFlow.combine(viewModel._isSending, HeaderTransform()),
        )
    }
}
