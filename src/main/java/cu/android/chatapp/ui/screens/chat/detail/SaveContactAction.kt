/*
 * Exposes the view model's saveContact call as a no-argument function value.
 */
package cu.android.chatapp.ui.screens.chat.detail

private class SaveContactAction(private val viewModel: PrivateChatViewModel) : () -> Unit {
    override fun invoke() = viewModel.saveContact()
}
