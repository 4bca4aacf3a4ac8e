/*
 * Serializable route value carrying the room JID string to join.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class JoinGroupRoute(val roomJid: String)
