/*
 * Holds one SSRC as text, plus its payload-type parameters (empty by default).
 */
package cu.android.chatapp.data.remote.xmpp.jingle

data class JingleSsrc(
    val ssrc: String,
    val parameters: List<PayloadTypeParameter> = emptyList(),
)
