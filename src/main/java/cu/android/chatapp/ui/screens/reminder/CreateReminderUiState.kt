/*
 * Immutable create-reminder screen state: loading, success, error text and optional edit data.
 */
package cu.android.chatapp.ui.screens.reminder

data class CreateReminderUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val error: String? = null,
    val editData: EditReminderData? = null
)
