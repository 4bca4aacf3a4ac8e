/*
 * Plain name and value pair held in a PayloadType's parameters list.
 */
package cu.android.chatapp.data.remote.xmpp.jingle

data class PayloadTypeParameter(
    val name: String,
    val value: String,
)
