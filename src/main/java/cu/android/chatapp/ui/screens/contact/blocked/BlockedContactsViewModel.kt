/*
 * Holds the blocked-contacts state in a StateFlow and changes it only through onAction. Loading
 * starts on creation: it sets a loading state, waits half a second, then publishes a fixed
 * two-entry list. Unblocking filters the current list by id.
 */
package cu.android.chatapp.ui.screens.contact.blocked

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.ui.models.ChatType
import cu.android.chatapp.ui.models.ContactUiModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BlockedContactsViewModel
@Inject
constructor() : ViewModel() {

    private val _uiState = MutableStateFlow(BlockedContactsScreenState())
    val uiState: StateFlow<BlockedContactsScreenState> = _uiState.asStateFlow()

    // Unblock compares jid with the first field, so only the ids 10 and 11 remove an entry.
    private val mockBlocked = listOf(
        ContactUiModel("10", "SpamUser", "Buy cheap stuff!", "", "3 días", ChatType.PRIVATE, false, false, null),
        ContactUiModel("11", "Troll123", "...", "", "1 semana", ChatType.PRIVATE, false, false, null),
    )

    init {
        loadBlocked()
    }

    private fun loadBlocked() {
        viewModelScope.launch {
            // Each state here is built fresh and drops any earlier list, so a Refresh after
            // unblocking 10 brings both entries back once the delay ends.
            _uiState.value = BlockedContactsScreenState(isLoading = true)
            delay(500)
            _uiState.value = BlockedContactsScreenState(blockedContacts = mockBlocked)
        }
    }

    private fun unblock(jid: String) {
        val current = _uiState.value
        // An id that is not in the list yields an equal copy, which StateFlow does not emit again.
        _uiState.value = current.copy(
            blockedContacts = current.blockedContacts.filter { it.id != jid },
        )
    }

    fun onAction(action: BlockedContactsAction) {
        when (action) {
            is BlockedContactsAction.Refresh -> loadBlocked()
            is BlockedContactsAction.Unblock -> unblock(action.jid)
        }
    }
}
