/*
 * Loads the signed-in user's profile into an editable UI state, tracks edits field by field, and
 * sends back only changed, trimmed values. load reads the saved jid and fetches the profile, and
 * applyProfile then sets both the exposed state and the baseline map. onFieldChange edits the
 * state, while save diffs that state against the baseline and, on success, calls applyProfile
 * again to reset both. Coroutine cancellation is rethrown, and any other exception becomes a
 * Result.Error whose message lands in the state's error.
 */
package cu.android.chatapp.ui.screens.settings.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.UserProfile
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.UserInfoRepository
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EditProfileViewModel @Inject constructor(
    private val userInfoRepository: UserInfoRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(EditProfileUiState())
    val uiState: StateFlow<EditProfileUiState> = _uiState.asStateFlow()

    /**
     * Set only by load when a non-blank saved value exists; save sends its updates under this
     * value.
     */
    private var jid: String = ""

    /** Último estado servidor aplicado. El diff sale SIEMPRE de acá, nunca
     *  acumulando guardados previos: cada "guardar" compara el estado nuevo
     *  contra esta referencia única. */
    private var baseline: Map<String, String> = emptyMap()

    init {
        load()
    }

    private fun applyProfile(profile: UserProfile) {
        val state = EditProfileUiState(
            isLoading = false,
            fullName = profile.alias.orEmpty(),
            province = profile.province.orEmpty(),
            orgLink = profile.orgLink.orEmpty(),
            description = profile.description.orEmpty(),
            task = profile.task.orEmpty(),
            email = profile.email.orEmpty(),
        )
        // Trimming here and in diffAgainstBaseline means whitespace-only edits never count: a
        // field edited from "Ana" to " Ana " produces no entry in the update.
        baseline = state.valuesByColumn().mapValues { (_, v) -> v.trim() }
        _uiState.value = state
    }

    /** Campos que difieren del último estado servidor. */
    private fun diffAgainstBaseline(): Map<String, String> =
        _uiState.value.valuesByColumn()
            .filter { (col, value) -> value.trim() != baseline[col].orEmpty().trim() }
            .mapValues { (_, value) -> value.trim() }

    fun load() {
        val savedJid = authRepository.getSavedJid().orEmpty()
        // A missing or blank saved jid ends here with no network call, and the previous jid is
        // kept.
        if (savedJid.isBlank()) {
            _uiState.value = EditProfileUiState(isLoading = false, error = "Sesión no iniciada")
            return
        }
        jid = savedJid
        viewModelScope.launch {
            // copy keeps any fields already shown while loading and clears an earlier error.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            val result = try {
                userInfoRepository.getMyProfile(savedJid)
            } catch (e: CancellationException) {
                // Rethrowing lets viewModelScope cancel the coroutine when the ViewModel is
                // cleared instead of reporting cancellation as a load error.
                throw e
            } catch (e: Exception) {
                Result.Error(e)
            }
            // A Loading result from this one-shot call leaves the state as it is.
            when (result) {
                is Result.Success -> applyProfile(result.data)
                is Result.Error -> _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = result.message,
                )
                is Result.Loading -> Unit
            }
        }
    }

    fun onFieldChange(field: EditField, value: String) {
        // Any edit clears a shown error and the saved flag, so a success message disappears as
        // soon as the user types again.
        _uiState.value = _uiState.value.with(field, value).copy(error = null, savedSuccessfully = false)
    }

    /**
     * The when has no else, so adding an EditField value fails to compile until a branch is added
     * here.
     */
    private fun EditProfileUiState.with(field: EditField, value: String): EditProfileUiState = when (field) {
        EditField.FullName -> copy(fullName = value)
        EditField.Province -> copy(province = value)
        EditField.OrgLink -> copy(orgLink = value)
        EditField.Description -> copy(description = value)
        EditField.Task -> copy(task = value)
        EditField.Email -> copy(email = value)
    }

    /**
     * Un solo envío con los campos cambiados contra la baseline; el perfil
     * devuelto re-sincroniza baseline y campos.
     */
    fun save() {
        // A save while another request is in flight is ignored.
        if (_uiState.value.isSaving) return
        // For example, if only the description went from "a" to "b ", update holds just that
        // column, with "b".
        val update = diffAgainstBaseline()
        if (update.isEmpty()) {
            // Nada que mandar: volver sin tocar la red.
            _uiState.value = _uiState.value.copy(error = null, savedSuccessfully = true)
            return
        }
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isSaving = true, error = null)
            val result = try {
                userInfoRepository.updateMyProfile(jid, update)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.Error(e)
            }
            // On error the typed values and the baseline stay, so retrying save sends the same
            // diff again.
            when (result) {
                is Result.Success -> {
                    // Replaces the typed values with what the server returned and moves the
                    // baseline, so the next save diffs against the server's current data.
                    applyProfile(result.data)
                    // El alias guardado pasa a ser el apodo propio, solo si no está en blanco.
                    result.data.alias?.takeIf { it.isNotBlank() }?.let {
                        // runCatching keeps a failure to store the nickname from turning a
                        // successful save into an error.
                        runCatching { authRepository.saveOwnNickname(it) }
                    }
                    // applyProfile builds a fresh state, so the saving and success flags must be
                    // set on top of it afterwards.
                    _uiState.value = _uiState.value.copy(isSaving = false, error = null, savedSuccessfully = true)
                }
                is Result.Error ->
                    _uiState.value = _uiState.value.copy(isSaving = false, error = result.message)
                is Result.Loading -> Unit
            }
        }
    }
}
