/*
 * Builds one row per index from its own items list, using ContactOpenActionSecond and
 * ContactActionRefSecond as the callbacks. It then hands the contact and both wrappers to
 * ContactListItem.
 */
package cu.android.chatapp.ui.screens.contact.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cu.android.chatapp.ui.models.ContactUiModel
import cu.android.chatapp.ui.navigation.ContactSource

// Renders one contact row of the second lazy list section.
class ContactItemContentAlt(
    private val items: List<ContactUiModel>,
    private val onContactClick: (String, ContactSource) -> Unit,
    private val viewModel: ContactListViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must lie within items, because an out-of-range index throws.
        val contact = items[index]
        val onClick =
            remember(onContactClick, contact) { ContactOpenActionSecond(onContactClick, contact) }
        val onAction = remember(viewModel) { ContactActionRefSecond(viewModel) }
        ContactListItem(
            model = contact,
            onClick = onClick,
            onAction = onAction,
        )
    }
}
