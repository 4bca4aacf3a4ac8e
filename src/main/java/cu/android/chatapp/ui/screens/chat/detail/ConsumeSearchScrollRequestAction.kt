/*
 * Exposes the view model's consumeSearchScrollRequest call as a no-argument function value.
 */
package cu.android.chatapp.ui.screens.chat.detail

private class ConsumeSearchScrollRequestAction(private val viewModel: PrivateChatViewModel) : () -> Unit {
    override fun invoke() = viewModel.consumeSearchScrollRequest()
}
