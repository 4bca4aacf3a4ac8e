package cu.android.chatapp.data.remote.xmpp

import android.util.Log

import cu.android.chatapp.data.remote.xmpp.extension.MessageRetractionExtension

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.packet.id.StandardStanzaIdSource
import org.jxmpp.jid.impl.JidCreate

suspend fun XmppConnectionManager.sendRetraction1on1(toJid: String, messageId: String) {
        // Any failure, including an unparsable JID, is logged and rethrown so callers learn
        // the retraction failed.
        try {
            val jid = JidCreate.from(toJid)
            val message = StanzaBuilder.buildMessage(StandardStanzaIdSource.DEFAULT.newStanzaId).to(jid).ofType(Message.Type.chat).build()
            message.addExtension(MessageRetractionExtension(messageId))
            // With no connection, nothing is sent and the failure is reported.
            (connection ?: throw IllegalStateException("No XMPP connection")).sendStanza(message)
        } catch (e: Exception) {
            Log.e("XmppConnectionManager", "Error sending 1:1 retraction for $messageId", e)
            throw e
        }
    }
