/*
 * Connection states; Connected carries a JID and Error carries a message.
 */
package cu.android.chatapp.domain.repository

sealed class ConnectionState {
    object Disconnected : ConnectionState()
    object Connecting : ConnectionState()
    data class Connected(val jid: String) : ConnectionState()
    data class Error(val message: String) : ConnectionState()
}
