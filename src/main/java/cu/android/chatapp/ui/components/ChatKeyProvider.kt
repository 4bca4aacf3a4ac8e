/*
 * Maps a list index to the key that key computes for the ChatHit at that index.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.domain.model.ChatHit

class ChatKeyProvider(
    private val key: Function1<ChatHit, Any>,
    private val items: List<ChatHit>
) : Function1<Int, Any> {
    override fun invoke(it: Int): Any = key(items[it])
}
