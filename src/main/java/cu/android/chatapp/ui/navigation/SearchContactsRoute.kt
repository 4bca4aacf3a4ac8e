/*
 * Serializable route that carries a search query string, which defaults to empty.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data class SearchContactsRoute(val query: String = "")
