/*
 * Exposes the view model's startVoiceNote call as a no-argument function value.
 */
package cu.android.chatapp.ui.screens.chat.detail

private class StartVoiceNoteAction(private val viewModel: PrivateChatViewModel) : () -> Unit {
    override fun invoke() = viewModel.startVoiceNote()
}
