/*
 * Turns a content-type function for each ContactHit into one for each index, by looking up the
 * ContactHit at that index in items.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.domain.model.ContactHit

class ContactContentTypeProvider(
    contentType: Function1<ContactHit, Any?>,
    items: List<ContactHit>
) : Function1<Int, Any?> {
    private val contentType: Function1<ContactHit, Any?> = contentType

    private val items: List<ContactHit> = items

    /**
     * An index outside items throws; a null result is returned as is.
     */
    override fun invoke(it: Int): Any? = contentType(items[it])
}
