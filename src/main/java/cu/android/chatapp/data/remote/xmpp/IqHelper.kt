package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Helper for sending raw IQ stanzas over the XMPP connection and receiving responses.
 */
@Singleton
class IqHelper @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager
) : IqGateway {

    private companion object {
        const val TAG = "IqHelper"
    }

    /**
     * Sends the given IQ packet on the active XMPP connection and waits for the
     * response. Returns the response IQ or null if sending fails.
     */
    override fun sendIqAndWait(iq: org.jivesoftware.smack.packet.IQ): org.jivesoftware.smack.packet.IQ? {
        // Every exception, including timeouts and error replies, becomes null after a warning, so
        // callers cannot tell failure kinds apart.
        return try {
            sendIqOrThrow(iq)
        } catch (e: Exception) {
            Log.w(TAG, "sendIqAndWait failed: ${e.message}")
            null
        }
    }

    override fun sendIqOrThrow(iq: org.jivesoftware.smack.packet.IQ): org.jivesoftware.smack.packet.IQ {
        val connection = xmppConnectionManager.getConnection()
        // A connection that is up but not yet authenticated is refused as well, so no IQ goes out
        // before login completes.
        if (connection == null || !connection.isConnected || !connection.isAuthenticated) {
            Log.w(TAG, "No active XMPP connection")
            throw org.jivesoftware.smack.SmackException.NotConnectedException()
        }
        return connection.sendIqRequestAndWaitForResponse(iq)
    }
}
