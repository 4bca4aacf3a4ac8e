/*
 * Wraps each AttachmentRow the flow emits in a ChatAction.OpenAttachment and hands it to the
 * supplied handleAction callback, once per emission.
 */
package cu.android.chatapp.ui.screens.chat.detail

import cu.android.chatapp.ui.conversation.AttachmentRow
import cu.android.chatapp.ui.models.ChatAction

import kotlinx.coroutines.flow.FlowCollector

private class OpenAttachmentCollector(
    private val handleAction: (ChatAction) -> Unit
) : FlowCollector<AttachmentRow> {
    override suspend fun emit(value: AttachmentRow) {
        handleAction(ChatAction.OpenAttachment(value))
    }
}
