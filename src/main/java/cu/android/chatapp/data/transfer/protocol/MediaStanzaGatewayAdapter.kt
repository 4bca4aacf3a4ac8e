/*
 * Implements the gateway on top of the XMPP connection and room managers. sendAttachment builds a
 * message whose body is the URL and adds the attachment extensions, a chat-markers markable
 * element and, optionally, a forwarded mark. It then routes the message to the room sender for
 * groups or to the plain connection sender otherwise, and returns false on any exception.
 */
package cu.android.chatapp.data.transfer.protocol

import cu.android.chatapp.data.remote.xmpp.AttachmentXmpp
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.data.remote.xmpp.extension.ForwardedMark
import cu.android.chatapp.domain.model.AttachmentDraft

import javax.inject.Inject
import javax.inject.Singleton

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jxmpp.jid.impl.JidCreate

@Singleton
class MediaStanzaGatewayAdapter @Inject constructor(
    private val connectionManager: XmppConnectionManager,
    private val mucManager: XmppMucManager
) : MediaStanzaGateway {

    override suspend fun sendStanza(stanza: Stanza): Boolean =
        connectionManager.sendStanza(stanza)

    override suspend fun sendStanzaToMuc(roomJid: String, stanza: Stanza): Boolean {
        // A stanza that is not a Message returns false without reaching the room manager.
        val message = stanza as? Message ?: return false
        return mucManager.sendMediaStanza(roomJid, message)
    }

    override fun getUserJid(): String? = connectionManager.getConnection()?.user?.asBareJid()?.toString()

    override fun isConnected(): Boolean {
        val conn = connectionManager.getConnection()
        // A null connection counts as disconnected, and a connection must be both authenticated
        // and connected to pass.
        return conn != null && conn.isAuthenticated && conn.isConnected
    }

    override suspend fun sendAttachment(
        chatId: String,
        stanzaId: String,
        url: String,
        isGroup: Boolean,
        draft: AttachmentDraft,
        isForwarded: Boolean
    ): Boolean {
        return try {
            // When canonicalize returns null, the raw chatId is used as the recipient.
            val recipient = JidCanonicalizer.canonicalize(
                chatId,
                getUserJid()?.let { JidCanonicalizer.domainOf(it) }
            ) ?: chatId
            val message = StanzaBuilder.buildMessage(stanzaId).to(JidCreate.from(recipient)).setBody(url).apply {
                ofType(if (isGroup) Message.Type.groupchat else Message.Type.chat)
                AttachmentXmpp.buildExtensions(draft, url).forEach { addExtension(it) }
                addExtension(StandardExtensionElement.builder("markable", "urn:xmpp:chat-markers:0").build())
                if (isForwarded) {
                    addExtension(ForwardedMark)
                }
            }.build()
            // Group sends pass the original chatId, not the canonicalized recipient, as the room
            // JID.
            if (isGroup) {
                sendStanzaToMuc(chatId, message)
            } else {
                sendStanza(message)
            }
        } catch (e: Exception) {
            // Failures such as JidCreate.from rejecting a malformed recipient string end up here
            // as false instead of propagating.
            false
        }
    }
}
