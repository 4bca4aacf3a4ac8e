/*
 * Passes a Long seek position to the view model's seekAudioTo as a function value.
 */
package cu.android.chatapp.ui.screens.chat.detail

private class SeekAudioAction(private val viewModel: PrivateChatViewModel) : (Long) -> Unit {
    override fun invoke(position: Long) = viewModel.seekAudioTo(position)
}
