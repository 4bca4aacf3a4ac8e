/*
 * load starts one parent job with two child collectors, one for the stored contact and one for its
 * presence, and then fetches the remote profile once. Cancelling loadJob stops all three. Local
 * data goes into state.local and the remote profile into state.remote, kept side by side.
 * createdAt takes whichever source sets it first. onAction only acts on Delete. Without an auth
 * repository or use case, the remote step just clears isLoading.
 */
package cu.android.chatapp.ui.screens.contact.detail

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.User
import cu.android.chatapp.domain.model.UserProfile
import cu.android.chatapp.domain.model.UserStatus
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.ContactRepository
import cu.android.chatapp.domain.usecase.GetUserInfoUseCase
import cu.android.chatapp.ui.navigation.ContactSource
import cu.android.chatapp.util.toLocalPart
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Contact detail: the locally stored contact and its presence, overlaid with the profile the
 * users service returns. The preview builds it over a contact repository alone, so it then shows
 * local data only.
 */
class ContactDetailViewModel @Inject constructor(
    private val contactRepository: ContactRepository,
    private val getUserInfoUseCase: GetUserInfoUseCase? = null,
    private val authRepository: AuthRepository? = null,
) : ViewModel() {

    /**
     * Only this class writes the state. Screens read the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(ContactDetailScreenState())
    val uiState: StateFlow<ContactDetailScreenState> = _uiState.asStateFlow()

    /**
     * Null until the first load. It is never set back to null, so afterwards the jid check alone
     * decides whether load reruns.
     */
    private var loadJob: Job? = null

    /** Starts observing [jid]; the same jid again keeps the running load. */
    fun load(jid: String, source: ContactSource) {
        // The same jid with a different source also returns here, so the first source stays in the
        // state.
        if (loadJob != null && _uiState.value.jid == jid) return
        loadJob?.cancel()
        // The state is replaced before the collectors start, so fields from the previously shown
        // contact never mix with the new one.
        _uiState.value = ContactDetailScreenState(jid = jid, username = jid.toLocalPart(), source = source)
        loadJob = viewModelScope.launch {
            // Child coroutines: the launch returns at once, so fetchRemote runs while both flows
            // are still collecting.
            launch { contactRepository.getContact(jid).collect { user -> _uiState.update { it.withLocal(user) } } }
            launch {
                contactRepository.observePresence(jid).collect { status ->
                    _uiState.update { it.copy(isOnline = status == UserStatus.ONLINE) }
                }
            }
            fetchRemote(jid)
        }
    }

    private suspend fun fetchRemote(jid: String) {
        val from = authRepository?.getSavedJid()
        // If either dependency is missing, result is null and falls to the else branch, which only
        // clears isLoading.
        val result = if (from == null || getUserInfoUseCase == null) null else getUserInfoUseCase(from, jid)
        _uiState.update { state ->
            when (result) {
                is Result.Success -> state.copy(
                    remote = result.data.toSnapshot(),
                    createdAt = result.data.createdAt ?: state.createdAt,
                    isLoading = false,
                )
                is Result.Error -> {
                    // On error the remote snapshot stays as it was. Only isLoading and the error
                    // message change.
                    Log.w(TAG, "Perfil remoto no disponible", result.exception)
                    state.copy(isLoading = false, error = result.message)
                }
                else -> state.copy(isLoading = false)
            }
        }
    }

    fun onAction(action: ContactDetailAction) {
        when (action) {
            ContactDetailAction.Delete -> viewModelScope.launch {
                // Reads the jid current when the coroutine runs. A successful delete writes
                // nothing here, and any change has to arrive through the getContact flow.
                val result = contactRepository.deleteContact(_uiState.value.jid)
                if (result is Result.Error) _uiState.update { it.copy(error = result.message) }
            }
            // Blocking goes through the privacy service, which this view model is not given; the
            // privacy settings screen blocks and unblocks.
            ContactDetailAction.Block, ContactDetailAction.Unblock -> Unit
            // Leaving the screen is the caller's navigation.
            ContactDetailAction.Back -> Unit
        }
    }

    /**
     * A null user gives a snapshot of all nulls, isStub true and isFavorite false, and keeps the
     * seeded username. An existing createdAt wins: if the remote fetch set it first, later local
     * emissions keep it.
     */
    private fun ContactDetailScreenState.withLocal(user: User?) = copy(
        username = user?.jid?.toLocalPart() ?: username,
        local = ContactSnapshot(
            alias = user?.displayName,
            description = user?.description,
            pictureUrl = user?.avatarUrl,
            pictureThumbUrl = user?.avatarThumbUrl,
            official = user?.official,
            active = user?.active,
        ),
        isStub = user?.isStub ?: true,
        isFavorite = user?.isFavorite ?: false,
        createdAt = createdAt ?: user?.createdAt,
    )

    private fun UserProfile.toSnapshot() = ContactSnapshot(
        alias = alias,
        description = description,
        pictureUrl = pictureUrl,
        pictureThumbUrl = pictureThumbUrl,
        official = official,
        active = active,
    )

    private companion object {
        const val TAG = "ContactDetailViewModel"
    }
}
