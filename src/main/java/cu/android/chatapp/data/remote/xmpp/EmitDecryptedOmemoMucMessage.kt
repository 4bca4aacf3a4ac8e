/*
 * Bundles a decrypted room message with its room, sender nick and JID, and an optional delay
 * timestamp, then emits it.
 */
package cu.android.chatapp.data.remote.xmpp

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.muc.MultiUserChat

suspend fun XmppConnectionManager.emitDecryptedOmemoMucMessage(muc: MultiUserChat, message: Message, body: String, roomJid: String, senderNick: String, senderJid: String, delayTimestamp: Long?) {
    _omemoDecryptedMucMessages.emit(XmppConnectionManager.DecryptedOmemoMucMessage(muc, message, body, roomJid, senderNick, senderJid, delayTimestamp))
}
