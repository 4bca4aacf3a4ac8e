package cu.android.chatapp.ui.components.permissions

/** Current permission dialog state of a [SmartPermissionFlow]. */
sealed interface PermissionDialogState {
    data object None : PermissionDialogState
    /**
     * Both hold only the permissions still missing when the dialog opened.
     */
    data class Rationale(val permissions: List<String>) : PermissionDialogState
    data class Blocked(val permissions: List<String>) : PermissionDialogState
}
