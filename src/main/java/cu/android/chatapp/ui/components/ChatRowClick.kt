/*
 * Binds one ChatHit to a callback, giving a no-argument function that reports that chat each time
 * it is invoked.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.domain.model.ChatHit

internal class ChatRowClick(
    private val onChatClick: Function1<ChatHit, Unit>,
    private val chat: ChatHit
) : Function0<Unit> {
    override fun invoke() {
        onChatClick(chat)
    }
}
