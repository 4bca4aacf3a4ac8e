/*
 * Holds one immutable snapshot of the profile screen's data, covering the loaded profile fields,
 * loading and refresh flags, an error message and avatar upload status; as a data class, a change
 * is made by creating a new instance, for example with copy().
 */
package cu.android.chatapp.ui.screens.settings.profile

import cu.android.chatapp.domain.model.AvatarUploadErrorKind

/**
 * The defaults describe a fresh state that is still loading, with blank text fields, null optional
 * fields, zero upload progress, no error and no upload running.
 */
data class ProfileUiState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val displayName: String = "",
    val contactJid: String = "",
    val nickname: String = "",
    val username: String? = null,
    val description: String = "",
    val pictureUrl: String? = null,
    val errorMessage: String? = null,
    val isUploadingAvatar: Boolean = false,
    val avatarUploadProgress: Float = 0f,
    val avatarPreviewUri: String? = null,
    val avatarUploadErrorKind: AvatarUploadErrorKind? = null,
    val avatarUploadSucceeded: Boolean = false,
    val mobile: String? = null,
    val province: String? = null,
    val orgLink: String? = null,
    val task: String? = null,
    val email: String? = null,
    val userId: String? = null,
)
