/*
 * Forwards every message list the DAO emits for one chat to the collector, suspending until that
 * flow ends or is cancelled.
 */
package cu.android.chatapp.ui.conversation

import cu.android.chatapp.data.local.entity.MessageEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class MessagesLatest(private val viewModel: ConversationViewModel) {
    suspend fun emitFor(
        collector: FlowCollector<List<MessageEntity>>,
        chatId: String,
    ) {
        collector.emitAll(viewModel.messageDao.observeMessagesByChatId(chatId))
    }
}
