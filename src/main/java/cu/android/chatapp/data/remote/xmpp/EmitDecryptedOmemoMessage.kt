/*
 * Emits a decrypted direct message on the same OMEMO flow with the flag false.
 */
package cu.android.chatapp.data.remote.xmpp

import org.jivesoftware.smack.packet.Message

suspend fun XmppConnectionManager.emitDecryptedOmemoMessage(message: Message, body: String) {
    _omemoDecryptedMessages.emit(XmppConnectionManager.DecryptedOmemoMessage(message, body, false))
}
