/*
 * A closed set of client connection states; only Error carries data, its message text.
 */
package cu.android.chatapp.domain.model

/** Estado de conexión del cliente. */
sealed class ConnectionState {
    data object Disconnected : ConnectionState()

    data object Connecting : ConnectionState()

    data object Connected : ConnectionState()

    data object Authenticated : ConnectionState()

    data class Error(
        val message: String,
    ) : ConnectionState()
}
