/*
 * Captures a contact and a click callback, and invoking it passes the contact's id and
 * ContactSource.LIST to the callback.
 */
package cu.android.chatapp.ui.screens.contact.list

import cu.android.chatapp.ui.models.ContactUiModel
import cu.android.chatapp.ui.navigation.ContactSource

class ContactOpenActionSecond(
    private val onContactClick: (String, ContactSource) -> Unit,
    private val contact: ContactUiModel,
) : () -> Unit {
    override fun invoke() = onContactClick(contact.id, ContactSource.LIST)
}
