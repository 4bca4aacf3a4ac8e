/*
 * Wraps the view model as a function that forwards every action to onAction.
 */
package cu.android.chatapp.ui.screens.contact.list

class ContactActionRef(
    private val viewModel: ContactListViewModel,
) : (ContactListAction) -> Unit {
    override fun invoke(action: ContactListAction) = viewModel.onAction(action)
}
