/*
 * Serializable route holding a required jid and a name that defaults to empty.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class VideoCallRoute(
    val jid: String,
    val name: String = "",
)
