package cu.android.chatapp.ui.screens.chat.detail

import kotlinx.coroutines.flow.FlowCollector

private class MarkReadCollector(private val viewModel: PrivateChatViewModel) : FlowCollector<String> {
    /**
     * The emitted id is ignored; any new value marks the current chat read.
     */
    override suspend fun emit(value: String) { viewModel.markCurrentChatRead() }
}
