/*
 * Lists the contact search actions: replace the query text, run search, clear.
 */
package cu.android.chatapp.ui.screens.contact.search

interface SearchContactsAction {
    data class UpdateQuery(val query: String) : SearchContactsAction
    data object Search : SearchContactsAction
    data object Clear : SearchContactsAction
}
