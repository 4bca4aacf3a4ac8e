/*
 * Carries one serializable reminder id string, not a chat id.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class EditReminderRoute(val reminderId: String)
