/*
 * Same shape as the poll route: one serializable chat id string field.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CreateReminderRoute(val chatId: String)
