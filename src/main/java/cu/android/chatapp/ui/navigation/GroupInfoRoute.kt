/*
 * Serializable route argument holding only the room JID string.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class GroupInfoRoute(val roomJid: String)
