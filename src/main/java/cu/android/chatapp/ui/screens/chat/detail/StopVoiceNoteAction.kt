/*
 * Exposes the view model's stopVoiceNote call as a no-argument function value.
 */
package cu.android.chatapp.ui.screens.chat.detail

private class StopVoiceNoteAction(private val viewModel: PrivateChatViewModel) : () -> Unit {
    override fun invoke() = viewModel.stopVoiceNote()
}
