/*
 * Serializable TURN credential set: several URIs share one username and password, and each URI's
 * protocol defaults to "udp".
 */
package cu.android.chatapp.data.remote.xmpp.extdisco

import kotlinx.serialization.Serializable

@Serializable
data class TurnCredentials(
    val uris: List<TurnUri> = emptyList(),
    val username: String = "",
    val password: String = "",
) {
    @Serializable
    data class TurnUri(
        val uri: String,
        val proto: String = "udp",
    )
}
