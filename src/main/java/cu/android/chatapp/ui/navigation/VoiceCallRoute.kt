/*
 * Serializable route carrying a jid; omitting name gives an empty string.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class VoiceCallRoute(
    val jid: String,
    val name: String = "",
)
