/*
 * Serializable route holding a room JID plus an optional message id that defaults to null when
 * omitted.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class GroupChatRoute(
    val roomJid: String,
    val initialMessageId: String? = null,
)
