/*
 * Keeps the profile screen's state in one StateFlow. That state is built from the saved JID, the
 * locally stored nickname and the remote profile. load runs at construction and may be called
 * again. On reload it keeps the data already on screen, and it only builds a fresh state when the
 * screen is still loading and no upload is running. load also stores the derived username in
 * adminUsername, and uploadAvatar does nothing until a load has found a session. Upload progress,
 * success and error kinds flow into the same state, and the two small handlers set or clear the
 * upload outcome around picking an image.
 */
package cu.android.chatapp.ui.screens.settings.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AvatarUploadErrorKind
import cu.android.chatapp.domain.model.AvatarUploadException
import cu.android.chatapp.domain.model.UserProfile
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.ProfileRepository
import cu.android.chatapp.domain.usecase.UploadAvatarUseCase
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val authRepository: AuthRepository,
    private val uploadAvatarUseCase: UploadAvatarUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()
    /**
     * Public so the UI can read it; uploadAvatar returns early whenever it is false.
     */
    val isAvatarUploadEnabled = true

    /**
     * Written by every load call and read only by uploadAvatar, which returns early while it is
     * null.
     */
    private var adminUsername: String? = null

    init {
        load()
    }

    // Usa la foto completa si existe; si no, usa la miniatura.
    private fun getImageUrl(profile: UserProfile): String? = profile.pictureUrl ?: profile.pictureThumbUrl

    fun load(isUserInitiated: Boolean = false) {
        val savedJid = authRepository.getSavedJid() // ej: "usuario@chat.example"
        val username = savedJid?.substringBefore("@")?.takeIf { it.isNotBlank() } // → "usuario"
        // Assigned before the null check, so a load without a session also clears an earlier
        // username and blocks later uploads. A JID like "@chat.example" yields a blank part and
        // counts as no session.
        adminUsername = username
        if (username == null) {
            // Nunca dejar el spinner colgado: si no hay sesión, error explícito.
            _uiState.value = ProfileUiState(isLoading = false, errorMessage = "No hay sesión activa")
            return
        }

        viewModelScope.launch {
            // first() reads the nickname flow once; null or blank counts as no local nickname.
            val ownNickname = authRepository.ownNickname
                .first()
                .takeIf { !it.isNullOrBlank() }
            // Sin nickname propio, se muestra el usuario con la inicial en mayúscula.
            val ownFallbackName = ownNickname ?: username.replaceFirstChar { it.uppercaseChar() }

            // Conservar el perfil ya visible mientras se recarga. Solo mostrar
            // spinner cuando todavía no hay información en pantalla.
            val shouldKeepVisibleProfile = !_uiState.value.isLoading || _uiState.value.isUploadingAvatar
            // On a reload the copy keeps displayName, pictureUrl and the other fields on screen.
            // Only the first-load branch builds a new state, with a fallback name such as
            // "usuario" → "Usuario".
            _uiState.value = if (shouldKeepVisibleProfile) {
                _uiState.value.copy(
                    isLoading = false,
                    isRefreshing = true,
                    contactJid = savedJid,
                    errorMessage = null,
                )
            } else {
                ProfileUiState(
                    isLoading = false,
                    isRefreshing = true,
                    displayName = ownFallbackName,
                    contactJid = savedJid,
                    nickname = ownFallbackName,
                )
            }

            // Cancellation is rethrown so the coroutine still stops when viewModelScope is
            // cancelled. Any other exception becomes Result.Error, so the error branch shows a
            // message instead of the app crashing.
            val result = try {
                profileRepository.getProfile(savedJid)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.Error(e)
            }

            // A Loading result leaves the state exactly as is, including isRefreshing = true.
            _uiState.value = when (result) {
                is Result.Loading -> _uiState.value
                is Result.Success -> {
                    val profile = result.data
                    // The order is local nickname, then remote alias, then the capitalised
                    // username. For example, with no nickname and alias "Ana" it gives "Ana", and
                    // with both blank it gives "Usuario".
                    val remoteOrOwnDisplayName = ownNickname
                        ?: profile.alias.takeIf { !it.isNullOrBlank() }
                        ?: username.replaceFirstChar { it.uppercaseChar() }
                    // Blank optional fields become null so empty and missing look the same to the
                    // UI, while description falls back to "".
                    _uiState.value.copy(
                        isLoading          = false,
                        isRefreshing       = false,
                        // Priorizar el nickname guardado localmente para evitar
                        // que un perfil remoto/cacheado reemplace un nombre único
                        // recién editado por el usuario.
                        displayName        = remoteOrOwnDisplayName,
                        nickname           = remoteOrOwnDisplayName,
                        username           = profile.username.takeIf { !it.isNullOrBlank() },
                        description        = profile.description ?: "",
                        pictureUrl         = getImageUrl(profile),
                        errorMessage       = null,
                        mobile             = profile.mobile.takeIf { !it.isNullOrBlank() },
                        province           = profile.province.takeIf { !it.isNullOrBlank() },
                        orgLink            = profile.orgLink.takeIf { !it.isNullOrBlank() },
                        task               = profile.task.takeIf { !it.isNullOrBlank() },
                        email              = profile.email.takeIf { !it.isNullOrBlank() },
                        userId             = profile.userId.takeIf { !it.isNullOrBlank() },
                    )
                }
                is Result.Error -> _uiState.value.copy(
                    isLoading    = false,
                    isRefreshing = false,
                    errorMessage = result.message ?: "Error al cargar el perfil",
                )
            }

            // Si ya hay un nickname local no lo reemplazamos con el alias remoto.
            if (result is Result.Success) {
                val preferredNickname = result.data.alias.takeIf { !it.isNullOrBlank() }
                // The alias is saved only when there was no local nickname at the start of this
                // load. It seeds the local nickname once, and later loads then read it first
                // through ownNickname.
                if (preferredNickname != null && ownNickname.isNullOrBlank()) {
                    authRepository.saveOwnNickname(preferredNickname)
                }
            }
        }
    }

    /**
     * Sets only the error kind, so it works whether or not an upload is running.
     */
    fun onAvatarImageUnsupported() {
        _uiState.value = _uiState.value.copy(
            avatarUploadErrorKind = AvatarUploadErrorKind.UNSUPPORTED_IMAGE,
        )
    }

    /**
     * Clears the previous outcome so a new pick does not show a stale error or success.
     */
    fun onAvatarSourcePicked() {
        _uiState.value = _uiState.value.copy(
            avatarUploadErrorKind = null,
            avatarUploadSucceeded = false,
        )
    }

    fun uploadAvatar(bytes: ByteArray, mimeType: String, previewPath: String?) {
        val username = adminUsername ?: return
        // A call while an upload is running is ignored, because isUploadingAvatar is set just
        // below before the coroutine starts.
        if (!isAvatarUploadEnabled || _uiState.value.isUploadingAvatar) return
        // The preview path shows at once and progress restarts at 0.
        _uiState.value = _uiState.value.copy(
            isUploadingAvatar = true,
            avatarUploadProgress = 0f,
            avatarPreviewUri = previewPath,
            avatarUploadErrorKind = null,
            avatarUploadSucceeded = false,
        )
        viewModelScope.launch {
            // The callback writes each reported fraction into the state, e.g. 0.5 halfway. Success
            // then forces 1f.
            val result = uploadAvatarUseCase(
                adminUsername = username,
                bytes = bytes,
                mimeType = mimeType,
            ) { fraction ->
                _uiState.value = _uiState.value.copy(avatarUploadProgress = fraction)
            }
            when (result) {
                is Result.Loading -> Unit
                is Result.Success -> {
                    _uiState.value = _uiState.value.copy(
                        isUploadingAvatar = false,
                        avatarUploadProgress = 1f,
                        pictureUrl = result.data.finalUrl,
                        avatarPreviewUri = null,
                        avatarUploadErrorKind = null,
                        avatarUploadSucceeded = true,
                    )
                }
                is Result.Error -> {
                    // Errors that are not AvatarUploadException map to UPLOAD_FAILED. pictureUrl
                    // is left untouched, so clearing the preview shows the previous picture again.
                    val ex = result.exception as? AvatarUploadException
                    val kind = ex?.kind ?: AvatarUploadErrorKind.UPLOAD_FAILED
                    _uiState.value = _uiState.value.copy(
                        isUploadingAvatar = false,
                        avatarUploadProgress = 0f,
                        avatarPreviewUri = null,
                        avatarUploadErrorKind = kind,
                        avatarUploadSucceeded = false,
                    )
                }
            }
        }
    }
}
