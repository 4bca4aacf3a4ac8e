package cu.android.chatapp.ui.screens.group.chat

import cu.android.chatapp.ui.conversation.AttachmentRow
import cu.android.chatapp.ui.models.ChatAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector fuer Anhaenge: leitet jeden Anhang als OpenAttachment an handleAction weiter.
 */
internal class AttachmentCollector(
    private val handleAction: (ChatAction) -> Unit,
) : FlowCollector<AttachmentRow> {
    override suspend fun emit(value: AttachmentRow) {
        // Every emitted row becomes exactly one OpenAttachment action, with no filtering or
        // deduplication.
        handleAction(ChatAction.OpenAttachment(value))
    }
}
