/*
 * Serializable route value carrying one room JID string, compared by value.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class GroupVoiceVideoCallRoute(val roomJid: String)
