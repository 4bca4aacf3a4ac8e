/*
 * Binds one chat to the click handler, so invoking it with no arguments passes that chat's id to
 * onChatClick.
 */
package cu.android.chatapp.ui.screens.chat.list

import cu.android.chatapp.ui.models.ChatUiModel

internal class ChatRowClickCallback(
    private val onChatClick: (String) -> Unit,
    private val chat: ChatUiModel,
) : () -> Unit {
    override fun invoke() {
        onChatClick(chat.id)
    }
}
