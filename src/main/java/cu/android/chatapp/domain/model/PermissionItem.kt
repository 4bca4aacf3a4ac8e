/*
 * Holds one permission's identifier, display text and icon, with its granted or permanently-denied
 * state.
 */
package cu.android.chatapp.domain.model

import androidx.compose.ui.graphics.vector.ImageVector

data class PermissionItem(
    val permission: String,
    val title: String,
    val description: String,
    val icon: ImageVector,
    val isGranted: Boolean = false,
    val isPermanentlyDenied: Boolean = false
)
