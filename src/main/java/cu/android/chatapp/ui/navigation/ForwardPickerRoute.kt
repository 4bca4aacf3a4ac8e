/*
 * Serializable route argument carrying one chat id and the list of message ids to act on.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ForwardPickerRoute(
    val chatId: String,
    val messageIds: List<String>,
)
