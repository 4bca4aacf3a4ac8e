/*
 * Exposes the contact list to the UI as a StateFlow that starts in Loading and becomes Success or
 * Error as the contacts flow emits or fails. One collection job, started on construction and
 * restarted by Retry, maps each emitted user list to row models and then starts a background
 * profile sync for those contacts. Refresh syncs the roster, reads one snapshot of contacts and
 * forces a profile sync, while the favorite and delete actions just launch their use cases. All
 * coroutines run in viewModelScope, so they stop when the view model is cleared.
 */
package cu.android.chatapp.ui.screens.contact.list

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.domain.model.User
import cu.android.chatapp.domain.model.UserStatus
import cu.android.chatapp.domain.usecase.DeleteContactUseCase
import cu.android.chatapp.domain.usecase.GetContactsUseCase
import cu.android.chatapp.domain.usecase.SyncRosterUseCase
import cu.android.chatapp.domain.usecase.SyncUserProfilesUseCase
import cu.android.chatapp.domain.usecase.ToggleFavoriteUseCase
import cu.android.chatapp.ui.models.ContactListUiState
import cu.android.chatapp.ui.models.ContactUiModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ContactListViewModel @Inject constructor(
    private val getContactsUseCase: GetContactsUseCase,
    private val syncRosterUseCase: SyncRosterUseCase,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    private val deleteContactUseCase: DeleteContactUseCase,
    private val syncUserProfilesUseCase: SyncUserProfilesUseCase
) : ViewModel() {
    companion object {
        private const val TAG = "ContactListViewModel"
    }

    private val _uiState = MutableStateFlow<ContactListUiState>(ContactListUiState.Loading)
    val uiState: StateFlow<ContactListUiState> = _uiState.asStateFlow()
    /**
     * Kept so loadContacts can cancel the previous collection before starting another, leaving at
     * most one collector alive.
     */
    private var contactsJob: Job? = null

    init {
        loadContacts()
    }

    private fun formatTime(timestamp: Long): String {
        // Gives hour and minute only, in 24-hour form; a presence at 14:05 local time becomes
        // "14:05" with no date.
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return format.format(Date(timestamp))
    }

    private fun loadContacts() {
        contactsJob?.cancel()
        // Each emission replaces the whole state with Success, clearing an earlier Error; after
        // catch handles an upstream failure the collection ends until Retry.
        contactsJob = getContactsUseCase()
            .onEach { users ->
                _uiState.value = ContactListUiState.Success(users.map { it.toUiModel() })
                resolveVisibleAliases(users)
            }
            .catch { e -> _uiState.value = ContactListUiState.Error(e.message ?: "Unknown error") }
            .launchIn(viewModelScope)
    }

    private fun resolveVisibleAliases(contacts: List<User>) {
        // Runs in its own coroutine so the profile sync never delays the list update; its errors
        // are only logged and leave the state untouched.
        viewModelScope.launch {
            try {
                syncUserProfilesUseCase(contacts.map { it.jid })
            } catch (error: Exception) {
                Log.w(TAG, "Resolución de aliases omitida", error)
            }
        }
    }

    /**
     * A missing status message becomes an empty bio, and the third positional argument is always
     * null.
     */
    private fun User.toUiModel() = ContactUiModel(
        id = jid,
        name = displayName,
        null,
        bio = statusMessage ?: "",
        time = formatTime(lastPresence),
        isOnline = status == UserStatus.ONLINE,
        isFavorite = isFavorite,
        imageUrl = avatarUrl
    )

    fun onAction(action: ContactListAction) {
        when (action) {
            ContactListAction.Refresh -> {
                viewModelScope.launch {
                    try {
                        syncRosterUseCase()
                        // Takes only the first emission as a one-off snapshot, so this coroutine
                        // finishes instead of collecting forever.
                        val users = getContactsUseCase().first()
                        val jids = users.map { it.jid }
                        // With no contacts the forced profile sync is skipped.
                        if (jids.isNotEmpty()) {
                            syncUserProfilesUseCase(jids, true)
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so cancellation of the scope is not turned into an Error state
                        // by the general catch below.
                        throw e
                    } catch (e: Exception) {
                        // Replaces an already shown list with Error until the collector emits
                        // again.
                        _uiState.value = ContactListUiState.Error(e.message ?: "Unknown error")
                    }
                }
            }

            // Starts a fresh collection in place of the earlier one.
            ContactListAction.Retry -> loadContacts()

            is ContactListAction.ToggleFavorite -> {
                viewModelScope.launch {
                    // No state is set here; the screen changes only if the contacts flow emits
                    // again.
                    toggleFavoriteUseCase(action.jid, action.isFavorite)
                }
            }

            is ContactListAction.DeleteContact -> {
                viewModelScope.launch {
                    deleteContactUseCase(action.jid)
                }
            }
        }
    }
}
