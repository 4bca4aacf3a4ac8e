/*
 * Turns a per-contact content-type function into a per-index one by reading items[index], and
 * out-of-range indexes throw.
 */
package cu.android.chatapp.ui.screens.contact.list

import cu.android.chatapp.ui.models.ContactUiModel

class ItemContentTypeByIndex(
    private val contentType: (ContactUiModel) -> Any?,
    private val items: List<ContactUiModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
