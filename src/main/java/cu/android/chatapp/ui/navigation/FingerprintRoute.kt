/*
 * Carries one serializable jid string as its only field.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class FingerprintRoute(val jid: String)
