/*
 * Holds a stored reminder's fields for filling in the edit form.
 */
package cu.android.chatapp.ui.screens.reminder

data class EditReminderData(
    val id: String,
    val title: String,
    val description: String?,
    val dueDate: Long,
    val location: String? = null
)
