/*
 * Defines the two user intents the blocked-contacts view model handles.
 */
package cu.android.chatapp.ui.screens.contact.blocked

sealed interface BlockedContactsAction {
    data object Refresh : BlockedContactsAction
    data class Unblock(val jid: String) : BlockedContactsAction
}
