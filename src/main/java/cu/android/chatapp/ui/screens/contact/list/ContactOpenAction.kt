/*
 * Binds one contact to the click callback, so invoking it reports that contact's id with
 * ContactSource.LIST.
 */
package cu.android.chatapp.ui.screens.contact.list

import cu.android.chatapp.ui.models.ContactUiModel
import cu.android.chatapp.ui.navigation.ContactSource

class ContactOpenAction(
    private val onContactClick: (String, ContactSource) -> Unit,
    private val contact: ContactUiModel,
) : () -> Unit {
    override fun invoke() = onContactClick(contact.id, ContactSource.LIST)
}
