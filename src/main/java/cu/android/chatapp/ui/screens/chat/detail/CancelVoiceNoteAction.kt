/*
 * Exposes the view model's cancelVoiceNote call as a no-argument function value.
 */
package cu.android.chatapp.ui.screens.chat.detail

private class CancelVoiceNoteAction(private val viewModel: PrivateChatViewModel) : () -> Unit {
    override fun invoke() = viewModel.cancelVoiceNote()
}
