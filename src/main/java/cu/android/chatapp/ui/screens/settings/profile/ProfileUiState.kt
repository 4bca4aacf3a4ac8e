package cu.android.chatapp.ui.screens.settings.profile

import cu.android.chatapp.domain.model.AvatarUploadErrorKind

/**
 * Immutable profile screen state, updated via copy(); defaults start in loading with empty profile
 * fields, no error and no avatar upload running.
 */
data class ProfileUiState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val userName: String = "",
    val userJid: String = "",
    val name: String = "",
    val username: String? = null,
    val description: String = "",
    val imageUrl: String? = null,
    val error: String? = null,
    val isUploadingAvatar: Boolean = false,
    val avatarProgress: Float = 0f,
    val avatarPreviewPath: String? = null,
    val avatarErrorKind: AvatarUploadErrorKind? = null,
    val avatarSaved: Boolean = false,
    val mobile: String? = null,
    val province: String? = null,
    val orgLink: String? = null,
    val task: String? = null,
    val email: String? = null,
    val userId: String? = null,
)
