/*
 * Wraps a group chat flow so that collecting it yields header states for one chat id.
 */
package cu.android.chatapp.ui.screens.group.chat

import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.ui.conversation.ConversationHeaderState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow adapter for header identity.
 */
internal class HeaderIdentityFlow(
    private val source: Flow<GroupChat?>,
    private val chatId: String
) : Flow<ConversationHeaderState> {
    override suspend fun collect(collector: FlowCollector<ConversationHeaderState>) {
        // Each call to collect starts a new collection of the source, with a new
        // HeaderIdentityCollector.
        source.collect(HeaderIdentityCollector(collector, chatId))
    }
}
