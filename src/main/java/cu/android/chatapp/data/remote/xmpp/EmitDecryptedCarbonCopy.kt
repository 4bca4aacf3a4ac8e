/*
 * Emits a decrypted carbon copy on the shared OMEMO flow with the flag true.
 */
package cu.android.chatapp.data.remote.xmpp

import org.jivesoftware.smack.packet.Message

suspend fun XmppConnectionManager.emitDecryptedCarbonCopy(carbonCopy: Message, body: String) {
    _omemoDecryptedMessages.emit(XmppConnectionManager.DecryptedOmemoMessage(carbonCopy, body, true))
}
