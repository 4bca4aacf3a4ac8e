/*
 * Holds the edit-profile form's six text values with loading, saving, error and saved flags;
 * valuesByColumn keys those values by EditField column name.
 */
package cu.android.chatapp.ui.screens.settings.profile

/**
 * isLoading starts true, so a fresh state reads as loading until it is replaced.
 */
data class EditProfileUiState(
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val fullName: String = "",
    val province: String = "",
    val orgLink: String = "",
    val description: String = "",
    val task: String = "",
    val email: String = "",
    val error: String? = null,
    val savedSuccessfully: Boolean = false
) {
    /** Values keyed by the field's column name. */
    fun valuesByColumn(): Map<String, String> = mapOf(
        EditField.FullName.column to fullName,
        EditField.Province.column to province,
        EditField.OrgLink.column to orgLink,
        EditField.Description.column to description,
        EditField.Task.column to task,
        EditField.Email.column to email
    )
}
