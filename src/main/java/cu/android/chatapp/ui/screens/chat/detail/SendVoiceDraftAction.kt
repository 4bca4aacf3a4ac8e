/*
 * Exposes the view model's sendVoiceDraft call as a no-argument function value.
 */
package cu.android.chatapp.ui.screens.chat.detail

private class SendVoiceDraftAction(private val viewModel: PrivateChatViewModel) : () -> Unit {
    override fun invoke() = viewModel.sendVoiceDraft()
}
