/*
 * Forwards an AttachmentRow, together with the TransferAction picked on its transfer button, to
 * the view model's onTransferButtonAction as a two-argument function value.
 */
package cu.android.chatapp.ui.screens.chat.detail

import cu.android.chatapp.ui.components.TransferAction
import cu.android.chatapp.ui.conversation.AttachmentRow

private class TransferButtonAction(private val viewModel: PrivateChatViewModel) : (AttachmentRow, TransferAction) -> Unit {
    override fun invoke(row: AttachmentRow, action: TransferAction) = viewModel.onTransferButtonAction(row, action)
}
