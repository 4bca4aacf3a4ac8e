/*
 * Lists the four contact-list actions, where toggling a favorite and deleting both carry the
 * contact's jid.
 */
package cu.android.chatapp.ui.screens.contact.list

sealed interface ContactListAction {

    data object Refresh : ContactListAction

    data object Retry : ContactListAction

    data class ToggleFavorite(
        val jid: String,
        val isFavorite: Boolean,
    ) : ContactListAction

    data class DeleteContact(
        val jid: String,
    ) : ContactListAction
}
