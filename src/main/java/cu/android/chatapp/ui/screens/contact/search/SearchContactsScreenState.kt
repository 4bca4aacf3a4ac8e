/*
 * Holds the search text and its matching contacts, empty by default.
 */
package cu.android.chatapp.ui.screens.contact.search

import cu.android.chatapp.ui.models.ContactUiModel

data class SearchContactsScreenState(
    val query: String = "",
    val results: List<ContactUiModel> = emptyList()
)
