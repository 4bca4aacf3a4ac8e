/*
 * Maps a list index to the key that key computes for the ContactHit at that index.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.domain.model.ContactHit

class ContactKeyProvider(
    private val key: Function1<ContactHit, Any>,
    private val items: List<ContactHit>
) : Function1<Int, Any> {
    override fun invoke(it: Int): Any = key(items[it])
}
