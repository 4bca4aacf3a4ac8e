package cu.android.chatapp.ui.screens.settings.profile

import androidx.compose.ui.graphics.vector.ImageVector

/** Una fila "clave / valor" del perfil. */
internal data class ProfileRow(
    val icon: ImageVector,
    val label: String,
    val value: String?,
    val onClick: (() -> Unit)? = null,
    val copyValue: Boolean = false,
    val copyContentDescription: String? = null,
    val onCopy: (() -> Unit)? = null,
    val isCode: Boolean = false,
)
