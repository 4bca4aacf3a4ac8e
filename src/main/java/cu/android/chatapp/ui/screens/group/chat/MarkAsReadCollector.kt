package cu.android.chatapp.ui.screens.group.chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for marking group chat as read.
 */
internal class MarkAsReadCollector(private val viewModel: GroupChatViewModel) : FlowCollector<String> {
    /**
     * Every emission calls markAsRead, so a repeated chat id repeats the call.
     */
    override suspend fun emit(value: String) {
        viewModel.chatRepository.markAsRead(value)
    }
}
