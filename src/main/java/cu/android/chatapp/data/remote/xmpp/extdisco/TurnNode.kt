package cu.android.chatapp.data.remote.xmpp.extdisco

/**
 * Modelo mínimo de un TURN node.
 */
data class TurnNode(
    /** IP o hostname resolvible del TURN node. */
    val host: String,
    val port: Int = 3478,
    val transport: String = "udp",
    val expiresSec: Long? = null,
    /** Epoch millis en el que se obtuvo este snapshot. */
    val fetchedAtMillis: Long = 0L,
    val healthy: Boolean = true,
)
