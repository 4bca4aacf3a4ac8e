/*
 * Sends a call message into the open group chat when a call with that chat ends, and ignores every
 * other call event.
 */
package cu.android.chatapp.ui.screens.group.chat

import cu.android.chatapp.data.remote.CallEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for call events.
 */
internal class CallEventsCollector(private val viewModel: GroupChatViewModel) : FlowCollector<CallEvent> {
    override suspend fun emit(value: CallEvent) {
        if (value is CallEvent.CallEnded) {
            // While no chat is open, the event is dropped.
            val chatId = viewModel.currentChatId.value ?: return
            if (viewModel.bareJid(chatId) == viewModel.bareJid(value.jid)) {
                viewModel.sendCallMessage(value)
            }
        }
    }
}
