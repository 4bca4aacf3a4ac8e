package cu.android.chatapp.data.remote.xmpp

import org.jivesoftware.smack.packet.IQ

/**
 * Narrow seam over [IqHelper] for sending IQ stanzas.
 */
interface IqGateway {
    /** Sends [iq] and returns the server's reply, or `null` on failure. */
    fun sendIqAndWait(iq: IQ): IQ?

    /**
     * Like [sendIqAndWait] but **throws** (e.g.
     * [org.jivesoftware.smack.SmackException.NotConnectedException]) instead of
     * swallowing failures.
     */
    fun sendIqOrThrow(iq: IQ): IQ
}
