/*
 * Plain value for one payload type; channels defaults to null.
 */
package cu.android.chatapp.data.remote.xmpp.jingle

data class PayloadType(
    val id: Int,
    val name: String,
    val clockrate: Int,
    val channels: Int? = null,
    val parameters: List<PayloadTypeParameter> = emptyList(),
)
