/*
 * Holds the privacy screen's state. Each value is a read-only StateFlow backed by a private
 * MutableStateFlow that only this class writes. One init coroutine waits for authentication, then
 * loads the settings and after them the block list. Level changes go through update, which shows
 * the new value before the server answers and rolls it back on error. Blocking refetches the list
 * from the server, while unblocking removes the jid locally. errorRes and successRes hold string
 * resource ids and stay set until the UI calls clearError or clearSuccessMessage.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.privacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.R
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.ConnectionState
import cu.android.chatapp.domain.model.privacy.PrivacyLevel
import cu.android.chatapp.domain.model.privacy.PrivacySettings
import cu.android.chatapp.domain.repository.ContactRepository
import cu.android.chatapp.domain.usecase.BlockUserUseCase
import cu.android.chatapp.domain.usecase.GetBlockedUsersUseCase
import cu.android.chatapp.domain.usecase.GetPrivacySettingsUseCase
import cu.android.chatapp.domain.usecase.UnblockContactUseCase
import cu.android.chatapp.domain.usecase.UpdatePrivacySettingsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Privacy settings (who sees last seen, photo and info) and the block list, read from the server
 * once the connection is authenticated.
 */
@HiltViewModel
class PrivacyViewModel @Inject constructor(
    private val getBlockedUsersUseCase: GetBlockedUsersUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val unblockContactUseCase: UnblockContactUseCase,
    private val getPrivacySettingsUseCase: GetPrivacySettingsUseCase,
    private val updatePrivacySettingsUseCase: UpdatePrivacySettingsUseCase,
    xmppConnectionManager: XmppConnectionManager,
    private val contactRepository: ContactRepository,
) : ViewModel() {

    /**
     * Passed through unchanged from the connection manager, so the screen and the init block
     * observe the same flow.
     */
    val connectionState: StateFlow<ConnectionState> = xmppConnectionManager.connectionState

    /**
     * loadBlockedUsers replaces the whole list and unblockUser removes single entries. blockUser
     * never adds to it directly; it reloads the list from the server instead.
     */
    private val _blockedUsers = MutableStateFlow<List<String>>(emptyList())
    val blockedUsers: StateFlow<List<String>> = _blockedUsers.asStateFlow()

    /** Display names of the blocked jids that are known contacts. */
    val blockedUserNames: StateFlow<Map<String, String>> = contactRepository.observeAllUsers()
        .map { users -> users.filter { it.displayName.isNotBlank() }.associate { it.jid to it.displayName } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())

    /**
     * Holds PrivacySettings() defaults until the first load succeeds. update writes the new value
     * here before the server confirms it.
     */
    private val _privacySettings = MutableStateFlow(PrivacySettings())
    val privacySettings: StateFlow<PrivacySettings> = _privacySettings.asStateFlow()

    private val _isLoadingBlockedUsers = MutableStateFlow(false)
    val isLoadingBlockedUsers: StateFlow<Boolean> = _isLoadingBlockedUsers.asStateFlow()
    /**
     * Set both by the initial load and by every update call, so the UI shows one indicator for
     * reads and writes.
     */
    private val _isLoadingPrivacySettings = MutableStateFlow(false)
    val isLoadingPrivacySettings: StateFlow<Boolean> = _isLoadingPrivacySettings.asStateFlow()
    private val _isBlocking = MutableStateFlow(false)
    val isBlocking: StateFlow<Boolean> = _isBlocking.asStateFlow()
    private val _isUnblocking = MutableStateFlow(false)
    val isUnblocking: StateFlow<Boolean> = _isUnblocking.asStateFlow()

    /**
     * Holds a string resource id, not text. A new error overwrites one that was not cleared, and
     * the value stays until clearError.
     */
    private val _errorRes = MutableStateFlow<Int?>(null)
    val errorRes: StateFlow<Int?> = _errorRes.asStateFlow()
    private val _successRes = MutableStateFlow<Int?>(null)
    val successRes: StateFlow<Int?> = _successRes.asStateFlow()

    init {
        // Both lists are server data, so they load once the session is authenticated.
        viewModelScope.launch {
            // first() suspends until the first Authenticated value and then stops collecting. A
            // later disconnect and reconnect does not reload. If the state is already
            // Authenticated, the StateFlow replays it and loading starts at once.
            connectionState.filterIsInstance<ConnectionState.Authenticated>().first()
            loadPrivacySettings()
            // Runs only after the settings load has returned, because both calls are sequential in
            // one coroutine.
            loadBlockedUsers()
        }
    }

    private suspend fun loadPrivacySettings() {
        _isLoadingPrivacySettings.value = true
        // On Error the shown settings stay as they were (the defaults on first load). A Loading
        // result changes nothing.
        when (val result = getPrivacySettingsUseCase()) {
            is Result.Success -> _privacySettings.value = result.data
            is Result.Error -> _errorRes.value = R.string.privacy_error_load_settings
            is Result.Loading -> Unit
        }
        _isLoadingPrivacySettings.value = false
    }

    private suspend fun loadBlockedUsers() {
        _isLoadingBlockedUsers.value = true
        when (val result = getBlockedUsersUseCase()) {
            is Result.Success -> _blockedUsers.value = result.data
            is Result.Error -> _errorRes.value = R.string.privacy_error_load_blocked
            is Result.Loading -> Unit
        }
        _isLoadingBlockedUsers.value = false
    }

    /**
     * Only lastSeen is set in Change, so the use case receives (level.value, null, null). The
     * other two update functions mirror this for their own field.
     */
    fun updateLastSeen(level: PrivacyLevel) = update(_privacySettings.value.copy(lastSeen = level)) { lastSeen = level.value }

    fun updateProfilePhoto(level: PrivacyLevel) = update(_privacySettings.value.copy(profilePhoto = level)) { profilePhoto = level.value }

    fun updateInfo(level: PrivacyLevel) = update(_privacySettings.value.copy(info = level)) { info = level.value }

    /**
     * Collects the fields to send. A field the lambda leaves untouched is passed to the use case
     * as null.
     */
    private class Change(var lastSeen: String? = null, var profilePhoto: String? = null, var info: String? = null)

    /** Shows the new value at once and sends only the changed field; a failure restores the old one. */
    private fun update(next: PrivacySettings, change: Change.() -> Unit) {
        /**
         * The snapshot taken before the optimistic write is what the Error branch restores.
         */
        val previous = _privacySettings.value
        _privacySettings.value = next
        viewModelScope.launch {
            _isLoadingPrivacySettings.value = true
            // apply runs the caller's lambda on a fresh Change. For example, updateInfo(level)
            // yields info = level.value with lastSeen and profilePhoto null.
            val fields = Change().apply(change)
            when (updatePrivacySettingsUseCase(fields.lastSeen, fields.profilePhoto, fields.info)) {
                is Result.Success -> _successRes.value = R.string.privacy_settings_saved
                is Result.Error -> {
                    _privacySettings.value = previous
                    _errorRes.value = R.string.privacy_error_unexpected
                }
                is Result.Loading -> Unit
            }
            _isLoadingPrivacySettings.value = false
        }
    }

    fun blockUser(jid: String) {
        viewModelScope.launch {
            _isBlocking.value = true
            when (blockUserUseCase(jid)) {
                is Result.Success -> {
                    _successRes.value = R.string.privacy_blocked_success
                    // Reloads the full list from the server, which also toggles
                    // isLoadingBlockedUsers. isBlocking stays true until this reload returns.
                    loadBlockedUsers()
                }
                is Result.Error -> _errorRes.value = R.string.privacy_error_unexpected
                is Result.Loading -> Unit
            }
            _isBlocking.value = false
        }
    }

    fun unblockUser(jid: String) {
        viewModelScope.launch {
            _isUnblocking.value = true
            when (unblockContactUseCase(jid)) {
                is Result.Success -> {
                    _successRes.value = R.string.privacy_unblocked_success
                    // The list minus operator removes only the first matching entry and leaves the
                    // list unchanged if the jid is absent. No server refetch follows.
                    _blockedUsers.value = _blockedUsers.value - jid
                }
                is Result.Error -> _errorRes.value = R.string.privacy_error_unexpected
                is Result.Loading -> Unit
            }
            _isUnblocking.value = false
        }
    }

    /**
     * Called by the UI once it has shown the message, so the same id is not shown twice.
     */
    fun clearError() {
        _errorRes.value = null
    }

    fun clearSuccessMessage() {
        _successRes.value = null
    }
}
