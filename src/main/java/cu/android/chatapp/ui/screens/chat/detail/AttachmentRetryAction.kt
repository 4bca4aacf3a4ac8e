/*
 * Adapts the view model's attachment-retry handler into a function value that forwards each
 * AttachmentRow unchanged.
 */
package cu.android.chatapp.ui.screens.chat.detail

import cu.android.chatapp.ui.conversation.AttachmentRow

private class AttachmentRetryAction(private val viewModel: PrivateChatViewModel) : (AttachmentRow) -> Unit {
    override fun invoke(row: AttachmentRow) = viewModel.onAttachmentRetry(row)
}
