/*
 * Exposes the view model's toggleDraftPlayPause call as a no-argument function value.
 */
package cu.android.chatapp.ui.screens.chat.detail

private class TogglePlayPauseAction(private val viewModel: PrivateChatViewModel) : () -> Unit {
    override fun invoke() = viewModel.toggleDraftPlayPause()
}
