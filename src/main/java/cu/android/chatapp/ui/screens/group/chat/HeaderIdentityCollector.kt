/*
 * Turns each group chat emission into a header state for the downstream collector, with member
 * counts labeled by the members string.
 */
package cu.android.chatapp.ui.screens.group.chat

import cu.android.chatapp.R
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.ui.conversation.ConversationHeaderState
import cu.android.chatapp.util.toLocalPart

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for header identity.
 */
internal class HeaderIdentityCollector(
    private val collector: FlowCollector<ConversationHeaderState>,
    private val chatId: String
) : FlowCollector<GroupChat?> {
    /**
     * The title falls back from subject to name to the local part of chatId, and a null group
     * gives a null member count.
     */
    override suspend fun emit(value: GroupChat?) {
        collector.emit(
            ConversationHeaderState(
                value?.subject ?: value?.name ?: chatId.toLocalPart(),
                false,
                R.string.members,
                value?.memberCount
            )
        )
    }
}
