/*
 * Exposes the view model's loadMore call as a no-argument function value.
 */
package cu.android.chatapp.ui.screens.chat.detail

private class LoadMoreAction(private val viewModel: PrivateChatViewModel) : () -> Unit {
    override fun invoke() = viewModel.loadMore()
}
