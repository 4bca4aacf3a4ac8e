/*
 * Sends and receives XEP-0353 jingle-message stanzas as chat messages over the Smack connection.
 * On the way out, each public send method builds an extension element: a propose with RTP
 * description children, a bare action, or a GroupCallIQ. buildMessage wraps it in a chat Message
 * addressed to the canonicalized JID, and sendMessage sends it on an IO coroutine. On the way in,
 * onConnectionReady must run once a connection exists; it attaches one listener per connection,
 * which picks the first matching action and routes the stanza to onJingleMessage or
 * onJingleMessageError. The companion helpers read the extension and its id in either namespace,
 * treating ring and ringing as the same action.
 */
package cu.android.chatapp.data.remote.xmpp.jingle

import android.util.Log

import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.domain.model.CallType

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.filter.StanzaTypeFilter
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jxmpp.jid.impl.JidCreate

/**
 * XEP-0353 Jingle Message Initiation.
 *
 * Handles sending/receiving jingle message stanzas used to propose, accept,
 * reject, ring, and finish calls between individual JIDs. Works for both
 * P2P 1:1 calls and group calls where the target JID is the room itself.
 */
@Singleton
class JingleMessageManager @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
) {
    companion object {
        const val NAMESPACE = "urn:xmpp:jingle-message:0"

        /** Legacy namespace still used by older clients. */
        const val LEGACY_NAMESPACE = "urn:xmpp:jingle:message:0"
        /**
         * Namespace of the description children that sendPropose adds, one per media type.
         */
        private const val RTP_DESCRIPTION_NAMESPACE = "urn:xmpp:jingle:apps:rtp:1"

        /**
         * Order matters: the listener reports the first action here that a message carries.
         */
        private val ACTIONS = listOf(
            "propose", "proceed", "reject", "ring", "ringing", "accept", "retract", "finish",
        )

        /**
         * Tries the standard namespace, then the legacy one, then the ring/ringing alias. For
         * example, asking for "ring" on a message that holds only a legacy-namespace ringing
         * element returns that ringing element. An element that exists but is not a
         * StandardExtensionElement is treated as absent.
         */
        fun getJingleExtension(msg: Message, action: String): StandardExtensionElement? {
            // Prefer the standard namespace; fall back to the legacy one.
            val ext = msg.getExtensionElement(action, NAMESPACE) as? StandardExtensionElement
                ?: msg.getExtensionElement(action, LEGACY_NAMESPACE) as? StandardExtensionElement
            if (ext != null) return ext

            // Also handle ring/ringing alias: a ring may arrive as ringing (and vice versa).
            return when (action) {
                "ring" -> msg.getExtensionElement("ringing", NAMESPACE) as? StandardExtensionElement
                    ?: msg.getExtensionElement("ringing", LEGACY_NAMESPACE) as? StandardExtensionElement
                "ringing" -> msg.getExtensionElement("ring", NAMESPACE) as? StandardExtensionElement
                    ?: msg.getExtensionElement("ring", LEGACY_NAMESPACE) as? StandardExtensionElement
                else -> null
            }
        }

        /**
         * Example: a propose with id="" or with no id attribute yields msg.stanzaId. The same
         * happens when no matching extension is found.
         */
        fun getJingleId(msg: Message, action: String): String? {
            val ext = getJingleExtension(msg, action) ?: return msg.stanzaId
            val id = ext.getAttributeValue("id")
            return if (id.isNullOrEmpty()) msg.stanzaId else id
        }

        /**
         * Uses the same lookup order as getJingleExtension, but accepts an element of any type,
         * not only a StandardExtensionElement.
         */
        fun hasJingleExtension(msg: Message, action: String): Boolean =
            msg.getExtensionElement(action, NAMESPACE) != null ||
                msg.getExtensionElement(action, LEGACY_NAMESPACE) != null ||
                (action == "ring" && (msg.getExtensionElement("ringing", NAMESPACE) != null ||
                    msg.getExtensionElement("ringing", LEGACY_NAMESPACE) != null)) ||
                (action == "ringing" && (msg.getExtensionElement("ring", NAMESPACE) != null ||
                    msg.getExtensionElement("ring", LEGACY_NAMESPACE) != null))
    }

    /**
     * Both callbacks are invoked from the asynchronous stanza listener. While a callback is null,
     * events of that kind are dropped.
     */
    var onJingleMessage: ((Message, String) -> Unit)? = null
    var onJingleMessageError: ((Message, String) -> Unit)? = null

    /**
     * SupervisorJob keeps one failed send from cancelling the scope. Each send is a separate
     * launch on IO threads, so two sends are not guaranteed to go out in call order.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds the connection that already has the listener. It is compared by reference, so a new
     * connection object gets its own listener.
     */
    private var registeredConn: XMPPConnection? = null

    private fun buildMessage(
        toJid: String,
        messageId: String,
        extension: org.jivesoftware.smack.packet.XmlElement,
    ): Message {
        // The stanza id is set to messageId, so for proposes and simple actions it equals the
        // element's id attribute.
        val msg = StanzaBuilder.buildMessage(messageId)
        msg.ofType(Message.Type.chat)
        try {
            // Passes the domain of the logged-in user's JID, or null when there is none. A null
            // result falls back to toJid as given.
            val fullJid = JidCanonicalizer.canonicalize(
                toJid,
                xmppConnectionManager.getUserJid()?.let { JidCanonicalizer.domainOf(it) },
            ) ?: toJid
            msg.to(JidCreate.from(fullJid))
        } catch (_: Exception) {}
        msg.addExtension(extension)
        return msg.build()
    }

    private fun sendMessage(msg: Message) {
        // Returns to the caller at once. A send failure is only logged and never reported back.
        scope.launch {
            try {
                xmppConnectionManager.sendStanza(msg)
            } catch (e: Exception) {
                Log.e("JingleMessageManager", "Failed to send jingle message", e)
            }
        }
    }

    /**
     * Registers a stanza listener on the XMPP connection so incoming jingle-message
     * extensions (propose, accept, reject, etc.) are routed to [onJingleMessage],
     * and error stanzas carrying a jingle action to [onJingleMessageError].
     * Does nothing if the listener is already registered on the current connection.
     * Actions are checked in the order of [ACTIONS]; the first match wins.
     */
    fun onConnectionReady() {
        val conn = xmppConnectionManager.getConnection() ?: return
        if (conn === registeredConn) return
        registeredConn = conn
        conn.addAsyncStanzaListener(
            { stanza ->
                val msg = stanza as? Message ?: return@addAsyncStanzaListener
                // An error-type message reaches only the error callback, and only when it carries
                // a known action. Any other error message is dropped.
                if (msg.type == Message.Type.error) {
                    val action = ACTIONS.firstOrNull { hasJingleExtension(msg, it) }
                    if (action != null) {
                        Log.w("JingleMessageManager", "Jingle message error: action=$action, from=${msg.from}")
                        onJingleMessageError?.invoke(msg, action)
                    }
                    return@addAsyncStanzaListener
                }
                // A message carrying only "ringing" is reported as "ring", because the ring check
                // matches the alias first. A message carrying both "ring" and "accept" is reported
                // as "ring".
                val action = ACTIONS.firstOrNull { hasJingleExtension(msg, it) } ?: return@addAsyncStanzaListener
                onJingleMessage?.invoke(msg, action)
            },
            StanzaTypeFilter.MESSAGE,
        )
    }

    fun sendPropose(toJid: String, callType: CallType, messageId: String) {
        val ext = StandardExtensionElement.builder("propose", NAMESPACE)
            .addAttribute("id", messageId)
        // VIDEO adds audio and video descriptions; every other CallType adds audio only.
        val media = if (callType == CallType.VIDEO) listOf("audio", "video") else listOf("audio")
        for (m in media) {
            ext.addElement(
                StandardExtensionElement.builder("description", RTP_DESCRIPTION_NAMESPACE)
                    .addAttribute("media", m).build()
            )
        }
        val built = ext.build()
        sendMessage(buildMessage(toJid, messageId, built))
    }

    /**
     * The action string is sent as given and is not checked against ACTIONS.
     */
    fun sendSimpleAction(toJid: String, action: String, messageId: String) {
        val ext = StandardExtensionElement.builder(action, NAMESPACE)
            .addAttribute("id", messageId).build()
        sendMessage(buildMessage(toJid, messageId, ext))
    }

    /**
     * Addressed to the room JID itself. The call type travels as the string "video" or "audio".
     */
    fun sendGroupCallPropose(
        roomJid: String,
        callType: CallType,
        messageId: String,
        participantJids: List<String>,
    ) {
        sendMessage(buildMessage(
            roomJid, messageId,
            GroupCallIQ(
                action = "propose",
                roomJid = roomJid,
                callType = if (callType == CallType.VIDEO) "video" else "audio",
                participantJids = participantJids,
                messageId = messageId,
            ),
        ))
    }

    fun sendGroupCallProceed(roomJid: String, messageId: String) {
        sendMessage(buildMessage(roomJid, messageId, GroupCallIQ(action = "proceed", roomJid = roomJid, messageId = messageId)))
    }

    fun sendGroupCallReject(roomJid: String, messageId: String) {
        sendMessage(buildMessage(roomJid, messageId, GroupCallIQ(action = "reject", roomJid = roomJid, messageId = messageId)))
    }

    fun sendGroupCallFinish(roomJid: String, messageId: String, reason: String) {
        sendMessage(buildMessage(roomJid, messageId, GroupCallIQ(action = "finish", roomJid = roomJid, messageId = messageId)))
    }

    /**
     * targetJid is passed in the messageId position, so it also becomes the stanza id.
     */
    fun sendMuteVideo(roomJid: String, targetJid: String, muted: Boolean) {
        sendMessage(buildMessage(
            roomJid, targetJid,
            GroupCallIQ(action = "mute-video", roomJid = roomJid, targetJid = targetJid, muted = muted),
        ))
    }
}
