/*
 * Adapts a GlobalSearchViewModel into a (ContactHit) -> Unit function, so that tapping a contact
 * can be passed as a plain callback.
 */
package cu.android.chatapp.ui.components

import cu.android.chatapp.domain.model.ContactHit
import cu.android.chatapp.ui.search.GlobalSearchViewModel

internal class ContactClickHandler(
    viewModel: GlobalSearchViewModel
) : Function1<ContactHit, Unit> {
    private val viewModel: GlobalSearchViewModel = viewModel

    override fun invoke(contact: ContactHit) {
        // Passes the hit on unchanged to the view model.
        viewModel.onContactClick(contact)
    }
}
