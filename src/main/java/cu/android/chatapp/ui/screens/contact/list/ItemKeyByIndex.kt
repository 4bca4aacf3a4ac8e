/*
 * Maps an index to the key of the contact at that position, using the supplied key function.
 */
package cu.android.chatapp.ui.screens.contact.list

import cu.android.chatapp.ui.models.ContactUiModel

class ItemKeyByIndex(
    private val key: (ContactUiModel) -> Any,
    private val items: List<ContactUiModel>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
