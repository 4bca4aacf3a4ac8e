package cu.android.chatapp.ui.screens.settings.profile

/** Identifies an editable profile field and its column name. */
enum class EditField(val column: String) {
    /**
     * Each column string becomes a key in EditProfileUiState.valuesByColumn.
     */
    FullName("full_name"),
    Province("province"),
    OrgLink("org_link"),
    Description("description"),
    Task("task"),
    Email("email")
}
