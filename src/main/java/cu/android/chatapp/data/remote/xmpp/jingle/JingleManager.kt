package cu.android.chatapp.data.remote.xmpp.jingle

import android.util.Log

import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler
import org.jivesoftware.smack.iqrequest.IQRequestHandler
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smackx.disco.ServiceDiscoveryManager
import org.jxmpp.jid.impl.JidCreate

/**
 * XEP-0166 Jingle signalling over the XMPP connection: sends the session IQs CallManager builds,
 * keeps the sessions it knows, and hands every incoming `<jingle/>` set to [onJingleIq].
 */
@Singleton
class JingleManager @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
) {
    companion object {
        const val NAMESPACE = "urn:xmpp:jingle:1"
        private const val FAST_FAIL_TIMEOUT_MS = 10_000L

        /** Advertised through disco#info so peers see this client can take calls. */
        private val FEATURES = listOf(
            NAMESPACE,
            "urn:xmpp:jingle:apps:rtp:1",
            "urn:xmpp:jingle:apps:rtp:audio",
            "urn:xmpp:jingle:apps:rtp:video",
            "urn:xmpp:jingle:transports:ice-udp:1",
            "urn:xmpp:jingle:apps:dtls:0",
            JingleMessageManager.NAMESPACE,
        )
    }

    /** Receives every incoming Jingle IQ of type set, in arrival order. */
    var onJingleIq: ((JingleIQ) -> Unit)? = null

    private val sessions = ConcurrentHashMap<String, JingleSession>()
    private var registeredConn: XMPPConnection? = null

    /** sid of the incoming session-initiate not yet accepted, rejected or ended; a resent initiate is not handed on twice. */
    @Volatile
    private var incomingSid: String? = null

    /**
     * Registers the Jingle IQ parser, the disco features and the IQ handler on the current
     * connection; repeat calls on the same connection do nothing.
     */
    fun onConnectionReady() {
        val conn = xmppConnectionManager.getConnection() ?: return
        if (conn === registeredConn) return
        registeredConn = conn
        ProviderManager.addIQProvider("jingle", NAMESPACE, JingleIQProvider())
        val disco = ServiceDiscoveryManager.getInstanceFor(conn)
        FEATURES.forEach { disco.addFeature(it) }
        // Sync mode keeps the IQs in arrival order: transport-info never overtakes its session-initiate.
        conn.registerIQRequestHandler(object : AbstractIqRequestHandler("jingle", NAMESPACE, IQ.Type.set, IQRequestHandler.Mode.sync) {
            override fun handleIQRequest(iqRequest: IQ): IQ {
                val iq = iqRequest as? JingleIQ ?: return IQ.createResultIQ(iqRequest)
                if (iq.action == JingleAction.SESSION_INITIATE) {
                    if (iq.sid != null && iq.sid == incomingSid) return IQ.createResultIQ(iq)
                    incomingSid = iq.sid
                }
                try {
                    onJingleIq?.invoke(iq)
                } catch (e: Exception) {
                    Log.w("JingleManager", "Jingle IQ handler failed action=${iq.action} sid=${iq.sid}", e)
                }
                return IQ.createResultIQ(iq)
            }
        })
    }

    fun addSession(session: JingleSession) {
        sessions[session.sessionId] = session
    }

    fun removeSession(sessionId: String) {
        sessions.remove(sessionId)?.state = JingleSessionState.ENDED
        if (incomingSid == sessionId) incomingSid = null
    }

    fun clearIncomingSession() {
        incomingSid = null
    }

    fun sendJingleIQ(iq: JingleIQ) {
        val conn = xmppConnectionManager.getConnection()
        if (conn == null) {
            Log.w("JingleManager", "sendJingleIQ without connection action=${iq.action} sid=${iq.sid}")
            return
        }
        try {
            conn.sendStanza(iq)
        } catch (e: Exception) {
            Log.e("JingleManager", "sendJingleIQ failed action=${iq.action} sid=${iq.sid}", e)
        }
    }

    /** Sends the session-initiate and calls [onFail] when it cannot be sent or the peer answers with an error or not at all. */
    fun sendSessionInitiateWithFastFail(iq: JingleIQ, onFail: () -> Unit) {
        val conn = xmppConnectionManager.getConnection() ?: return onFail()
        try {
            conn.sendIqRequestAsync(iq, FAST_FAIL_TIMEOUT_MS).onError { e ->
                Log.w("JingleManager", "session-initiate failed sid=${iq.sid}", e)
                onFail()
            }
        } catch (e: Exception) {
            Log.e("JingleManager", "session-initiate not sent sid=${iq.sid}", e)
            onFail()
        }
    }

    /**
     * True when a resource of [jid] (or [jid] itself when it is a full JID) announces Jingle,
     * false when none of them does, null when no resource is known or disco fails.
     */
    suspend fun peerSupportsJingle(jid: String): Boolean? = withContext(Dispatchers.IO) {
        val conn = xmppConnectionManager.getConnection() ?: return@withContext null
        try {
            val target = JidCreate.from(jid)
            val resources = if (target.hasResource()) listOf(target) else {
                Roster.getInstanceFor(conn).getAvailablePresences(target.asBareJid())
                    .filter { it.isAvailable }
                    .mapNotNull { it.from }
            }
            if (resources.isEmpty()) return@withContext null
            val disco = ServiceDiscoveryManager.getInstanceFor(conn)
            resources.any { disco.supportsFeature(it, NAMESPACE) }
        } catch (e: Exception) {
            Log.w("JingleManager", "peerSupportsJingle($jid) unknown", e)
            null
        }
    }
}
