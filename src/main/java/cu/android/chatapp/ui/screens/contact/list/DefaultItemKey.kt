/*
 * Key function that ignores its item and always returns null.
 */
package cu.android.chatapp.ui.screens.contact.list

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
