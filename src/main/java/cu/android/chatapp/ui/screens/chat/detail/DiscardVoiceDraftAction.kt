/*
 * Exposes the view model's discardVoiceDraft call as a no-argument function value.
 */
package cu.android.chatapp.ui.screens.chat.detail

private class DiscardVoiceDraftAction(private val viewModel: PrivateChatViewModel) : () -> Unit {
    override fun invoke() = viewModel.discardVoiceDraft()
}
