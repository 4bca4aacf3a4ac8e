/*
 * Plain value pairing an extension id with its uri; senders defaults to null.
 */
package cu.android.chatapp.data.remote.xmpp.jingle

data class RtpHeaderExtension(
    val id: String,
    val uri: String,
    val senders: String? = null,
)
