/*
 * Turns a content-type function for each ChatHit into one for each index, by looking up the
 * ChatHit at that index in items.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.domain.model.ChatHit

class ChatContentTypeProvider(
    contentType: Function1<ChatHit, Any?>,
    items: List<ChatHit>
) : Function1<Int, Any?> {
    private val contentType: Function1<ChatHit, Any?> = contentType

    private val items: List<ChatHit> = items

    /**
     * An index outside items throws; a null from contentType is returned as is.
     */
    override fun invoke(it: Int): Any? = contentType(items[it])
}
