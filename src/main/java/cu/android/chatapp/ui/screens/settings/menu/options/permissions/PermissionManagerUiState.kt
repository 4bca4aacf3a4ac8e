/*
 * Holds the permission screen's list of permission items and how many of them are granted.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.permissions

import cu.android.chatapp.domain.model.PermissionItem

data class PermissionManagerUiState(
  val permissions: List<PermissionItem> = emptyList(),
  val grantedCount: Int = 0,
)
