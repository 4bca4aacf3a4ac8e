package cu.android.chatapp.ui.components.permissions

/** User-facing copy for a runtime permission request. */
data class PermissionExplanation(
    val friendlyName: String,
    val description: String,
    val rationale: String,
    val blockedInstructions: String,
)
