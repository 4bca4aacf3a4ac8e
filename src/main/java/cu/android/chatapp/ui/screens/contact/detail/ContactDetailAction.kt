/*
 * Lists the contact detail screen's user actions as singletons, allowing exhaustive when matching.
 */
package cu.android.chatapp.ui.screens.contact.detail

sealed interface ContactDetailAction {
    data object Back : ContactDetailAction
    data object Block : ContactDetailAction
    data object Unblock : ContactDetailAction
    data object Delete : ContactDetailAction
}
