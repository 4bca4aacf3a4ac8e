/*
 * Binds one ContactHit to a callback, giving a no-argument function that reports that contact each
 * time it is invoked.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.domain.model.ContactHit

internal class ContactRowClick(
    private val onContactClick: Function1<ContactHit, Unit>,
    private val contact: ContactHit
) : Function0<Unit> {
    override fun invoke() {
        onContactClick(contact)
    }
}
