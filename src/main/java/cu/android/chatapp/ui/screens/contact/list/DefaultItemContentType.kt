/*
 * Ignores its argument and always returns null as the content type.
 */
package cu.android.chatapp.ui.screens.contact.list

object DefaultItemContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
