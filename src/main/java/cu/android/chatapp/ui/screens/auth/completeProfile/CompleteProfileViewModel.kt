/*
 * Drives the complete-profile screen by restoring a saved draft on creation, validating the alias,
 * saving the profile through the repository and then pushing the alias to the server. All screen
 * state lives in one StateFlow, and each handler replaces it with a copy. A failed server push
 * does not fail the flow. Instead it is logged, and ProfileSyncWorker is scheduled when a JID is
 * saved. Picking a photo writes a draft holding the current alias and the photo.
 */
package cu.android.chatapp.ui.screens.auth.completeProfile

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AuthErrorKey
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.usecase.SaveDisplayNameUseCase
import cu.android.chatapp.worker.ProfileSyncWorker

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class CompleteProfileViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userPrefs: UserPreferencesDataStore,
    private val saveDisplayName: SaveDisplayNameUseCase,
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(CompleteProfileUiState())
    val uiState: StateFlow<CompleteProfileUiState> = _uiState.asStateFlow()

    init {
        // Recuperar borrador guardado
        viewModelScope.launch {
            // Takes only the first emission, so later draft changes never reach the state, and a
            // null draft yields an empty alias and no photo.
            val draft = userPrefs.authRegistration.first()
            _uiState.value = _uiState.value.copy(
                alias = draft?.draftAlias.orEmpty(),
                photoUri = draft?.draftPhotoUrl
            )
        }
    }

    /**
     * Sincroniza el alias con el servidor. Si falla, encola
     * ProfileSyncWorker para reintentarlo.
     */
    private suspend fun pushAliasToServer(alias: String) {
        when (val r = saveDisplayName(alias)) {
            is Result.Success -> Unit
            is Result.Error -> {
                Log.w(TAG, "No se pudo sincronizar el alias al servidor: ${r.message}")
                // Without a saved, non-blank JID no retry is scheduled and the failure is only
                // logged.
                val jid = authRepository.getSavedJid()
                if (!jid.isNullOrBlank()) {
                    // runCatching stops a scheduling exception from escaping into onConfirm's
                    // coroutine, where it would skip setting isCompleted.
                    runCatching { ProfileSyncWorker.schedule(appContext, alias, jid) }
                        .onFailure { Log.w(TAG, "No se pudo encolar ProfileSync", it) }
                }
            }
            is Result.Loading -> Unit
        }
    }

    /**
     * Descarta el error actual (estado de presentación que la UI debe
     * consumir), manteniendo el resto del estado intacto.
     */
    fun consumeError() {
        _uiState.value = _uiState.value.copy(error = null, errorKey = null)
    }

    fun onAliasChange(value: String) {
        // Typed input is capped at the same MAX_ALIAS_LENGTH characters that canConfirm enforces.
        _uiState.value = _uiState.value.copy(alias = value.take(SaveDisplayNameUseCase.MAX_ALIAS_LENGTH), error = null, errorKey = null)
    }

    fun onConfirm() {
        val state = _uiState.value
        // Ignores confirms while isLoading is set by an earlier call.
        if (state.isLoading) return
        // The alias is validated and sent trimmed, so " Ana " is saved as "Ana".
        val alias = state.alias.trim()
        if (alias.isEmpty()) {
            // Validation failures set only errorKey, leave error null and return without launching
            // a save.
            _uiState.value = state.copy(error = null, errorKey = AuthErrorKey.EMPTY_ALIAS)
            return
        }
        // onAliasChange caps typed input, but the alias restored from the draft in init is not
        // capped, so this check still matters.
        if (alias.length > SaveDisplayNameUseCase.MAX_ALIAS_LENGTH) {
            _uiState.value = state.copy(error = null, errorKey = AuthErrorKey.ALIAS_TOO_LONG)
            return
        }
        viewModelScope.launch {
            // Built from the captured snapshot, which also clears any stale error before the
            // repository call.
            _uiState.value = state.copy(isLoading = true, error = null, errorKey = null)
            when (val r = authRepository.completeProfile(alias, state.photoUri)) {
                is Result.Success -> {
                    // Sincronizar el alias con el servidor (best-effort).
                    pushAliasToServer(alias)
                    // Reads the current value again because the state may have changed while
                    // suspended, and isCompleted is set only after the alias push returns.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false, isCompleted = true, error = null, errorKey = null
                    )
                }
                is Result.Error -> _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = r.message,
                    errorKey = r.errorKey ?: AuthErrorKey.PROFILE_SAVE_FAILED
                )
                is Result.Loading -> Unit
            }
        }
    }

    fun onPhotoSelected(uri: String?) {
        // A null uri clears the photo, and any shown error is cleared as well.
        _uiState.value = _uiState.value.copy(photoUri = uri, error = null, errorKey = null)
        // Guardar borrador en DataStore
        viewModelScope.launch {
            userPrefs.saveProfileDraft(
                alias = _uiState.value.alias.takeIf { it.isNotBlank() },
                photoUrl = uri
            )
        }
    }

    private companion object {
        const val TAG = "CompleteProfileVM"
    }
}
