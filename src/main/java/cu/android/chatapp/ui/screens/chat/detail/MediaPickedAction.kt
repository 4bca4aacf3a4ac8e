/*
 * Passes each picked media Uri to the view model's onMediaPicked as a function value.
 */
package cu.android.chatapp.ui.screens.chat.detail

import android.net.Uri

private class MediaPickedAction(private val viewModel: PrivateChatViewModel) : (Uri) -> Unit {
    override fun invoke(uri: Uri) = viewModel.onMediaPicked(uri)
}
