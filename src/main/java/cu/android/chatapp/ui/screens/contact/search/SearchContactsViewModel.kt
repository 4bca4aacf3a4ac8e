/*
 * Keeps search state in a StateFlow and filters a fixed in-memory list of five contacts.
 * UpdateQuery only stores text and Search filters on the stored query, so Search must follow
 * UpdateQuery for results to reflect new text.
 */
package cu.android.chatapp.ui.screens.contact.search

import androidx.lifecycle.ViewModel
import cu.android.chatapp.ui.models.ChatType
import cu.android.chatapp.ui.models.ContactUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchContactsViewModel @Inject constructor() : ViewModel() {

    private val _uiState = MutableStateFlow(SearchContactsScreenState())
    val uiState: StateFlow<SearchContactsScreenState> = _uiState.asStateFlow()

    // Mock Data para la búsqueda
    private val allContacts = listOf(
        ContactUiModel("1", "Z17", "Actualización disponible v1.2", "", "10:30", ChatType.CHANNEL, false),
        ContactUiModel("2", "Mamá", "Compra el pan cuando salgas", "", "09:15", ChatType.PRIVATE, true),
        ContactUiModel("3", "Grupo de Trabajo", "Reunión a las 5pm", "", "Ayer", ChatType.GROUP, false),
        ContactUiModel("4", "Juan Pérez", "Dale, nos vemos ahí", "", "Lunes", ChatType.PRIVATE, false),
        ContactUiModel("5", "María", null, "", "Martes", ChatType.PRIVATE, true)
    )

    private fun search() {
        // Trimming and lowercasing make matching case-insensitive and ignore outer spaces, e.g. "
        // MAR " becomes "mar".
        val query = _uiState.value.query.trim().lowercase()
        // A blank query gives no results rather than running the filter.
        if (query.isBlank()) {
            _uiState.value = _uiState.value.copy(results = emptyList())
            return
        }
        
        // Substring match on name or id: "mar" matches only María, and "1" matches only Z17,
        // through both name and id.
        val filtered = allContacts.filter { 
            it.name.lowercase().contains(query) || it.id.lowercase().contains(query)
        }
        _uiState.value = _uiState.value.copy(results = filtered)
    }

    fun onAction(action: SearchContactsAction) {
        when (action) {
            is SearchContactsAction.UpdateQuery -> {
                // Results keep the previous search until Search is sent.
                _uiState.value = _uiState.value.copy(query = action.query)
            }
            is SearchContactsAction.Search -> {
                search()
            }
            is SearchContactsAction.Clear -> {
                // A fresh default state empties query and results together.
                _uiState.value = SearchContactsScreenState()
            }
        }
    }
}
