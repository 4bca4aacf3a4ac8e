/*
 * Holds a single chat id string that kotlinx.serialization can encode and decode.
 */
package cu.android.chatapp.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CreatePollRoute(val chatId: String)
