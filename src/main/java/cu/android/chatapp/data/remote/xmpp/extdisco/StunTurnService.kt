/*
 * Describes one discovered service with optional transport, credentials and expiry;
 * fetchedAtMillis is 0 unless set.
 */
package cu.android.chatapp.data.remote.xmpp.extdisco

data class StunTurnService(
    val type: String,
    val host: String,
    val port: Int,
    val transport: String?,
    val username: String?,
    val password: String?,
    val expires: Int?,
    val fetchedAtMillis: Long = 0L,
)
