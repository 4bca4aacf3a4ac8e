/*
 * Exposes login state, the profile-completion flag and an app version check to the auth UI. Login
 * state comes only from whether stored credentials exist, and it starts as LOADING until the store
 * emits. The version check runs once at construction and again each time the XMPP connection
 * reports Authenticated. Each check writes a VersionStatus and an optional download URL into two
 * state flows that the UI reads. logout only delegates to the repository, and authState changes
 * only when the stored credentials flow emits.
 */
package cu.android.chatapp.ui.screens.auth

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.ConnectionState
import cu.android.chatapp.domain.model.VersionVerifyResult
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.usecase.VerifyVersionUseCase
import cu.android.chatapp.ui.navigation.AuthState
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val dataStore: UserPreferencesDataStore,
    private val verifyVersionUseCase: VerifyVersionUseCase,
    private val xmppConnectionManager: XmppConnectionManager,
    private val application: Application
) : ViewModel() {
    /**
     * Any non-null credentials value counts as authenticated. WhileSubscribed stops upstream
     * collection once no collector remains, and LOADING shows only before the first emission.
     */
    val authState: StateFlow<AuthState> = dataStore.userCredentials
        .map { if (it != null) AuthState.AUTHENTICATED else AuthState.UNAUTHENTICATED }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), AuthState.LOADING)

    val isWaitingCompleteProfile: StateFlow<Boolean> = dataStore.isWaitingCompleteProfile
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Starts as CHECKING because init launches verifyVersion right away.
     */
    private val _versionState = MutableStateFlow(VersionStatus.CHECKING)
    val versionState: StateFlow<VersionStatus> = _versionState.asStateFlow()

    /**
     * Stays null until a check succeeds, and keeps the last URL even if a later check fails.
     */
    private val _versionDownloadUrl = MutableStateFlow<String?>(null)
    val versionDownloadUrl: StateFlow<String?> = _versionDownloadUrl.asStateFlow()

    init {
        // Observe connection state to re-check version once authenticated
        observeConnectionForVersionCheck()
        // Hacer la verificación inicial
        verifyVersion()

        // OBSERVAR en tiempo real
        viewModelScope.launch {
            // This empty collector keeps the WhileSubscribed flow subscribed for the ViewModel's
            // whole lifetime, so its value stays current.
            isWaitingCompleteProfile.collect { }
        }

        viewModelScope.launch {
            // This collector likewise keeps authState subscribed while the ViewModel lives.
            authState.collect { state ->
                Objects.toString(state)
            }
        }
    }

    private fun observeConnectionForVersionCheck() {
        viewModelScope.launch {
            // Every Authenticated emission, including one after a reconnect, starts another check
            // in its own coroutine.
            xmppConnectionManager.connectionState.collect { state ->
                if (state is ConnectionState.Authenticated) {
                    verifyVersion()
                }
            }
        }
    }

    private fun verifyVersion() {
        viewModelScope.launch {
            // Reset first so the UI shows CHECKING again on each re-check.
            _versionState.value = VersionStatus.CHECKING

            val versionCode = 10000
            val versionName = "1.0"
            val packageName = application.packageName

            val result = verifyVersionUseCase(versionCode, versionName, packageName)

            when (result) {
                is Result.Success -> {
                    when (val data = result.data) {
                        is VersionVerifyResult.Valid -> {
                            _versionDownloadUrl.value = data.downloadUrl
                            // A valid version can still offer an optional update. This is
                            // UPDATE_AVAILABLE, unlike UPDATE_REQUIRED, which comes from
                            // UpdateNeeded.
                            _versionState.value = if (data.updateAvailable) {
                                VersionStatus.UPDATE_AVAILABLE
                            } else {
                                VersionStatus.UP_TO_DATE
                            }
                        }
                        is VersionVerifyResult.UpdateNeeded -> {
                            _versionDownloadUrl.value = data.downloadUrl
                            _versionState.value = VersionStatus.UPDATE_REQUIRED
                        }
                    }
                }
                is Result.Error -> {
                    // The download URL is not cleared here, and a Loading result leaves the state
                    // at CHECKING.
                    _versionState.value = VersionStatus.ERROR
                }
                is Result.Loading -> { }
            }
        }
    }

    /**
     * Sets UP_TO_DATE without re-checking, so the prompt comes back only when another check runs.
     */
    fun dismissUpdatePrompt() {
        _versionState.value = VersionStatus.UP_TO_DATE
    }

    fun logout() {
        viewModelScope.launch {
            authRepository.logout()
        }
    }
}
