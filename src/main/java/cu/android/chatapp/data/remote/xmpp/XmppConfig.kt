package cu.android.chatapp.data.remote.xmpp

/**
 * Configuración XMPP para conexión al servidor.
 */
data class XmppConfig(
    val host: String,
    val port: Int,
    val tlsRequired: Boolean
)
