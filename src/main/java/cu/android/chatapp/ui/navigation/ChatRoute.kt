/*
 * Serializable route carrying a jid plus an optional initialMessageId, null when omitted.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoute(
    val jid: String,
    val initialMessageId: String? = null,
)
