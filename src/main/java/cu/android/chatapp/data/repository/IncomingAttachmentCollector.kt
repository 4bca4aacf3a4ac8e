/*
 * Turns each incoming attachment stanza into an envelope for the user's own JID and hands it to
 * the repository's attachment handler, logging and dropping any failure.
 */
package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.toAttachmentEnvelope
import kotlinx.coroutines.flow.FlowCollector
import org.jivesoftware.smack.packet.Message

internal class IncomingAttachmentCollector(private val repository: ChatRepositoryImpl) :
    FlowCollector<Message> {
    override suspend fun emit(value: Message) {
        try {
            // If the user's JID is not known yet, the stanza is dropped without a log entry.
            val myJid = repository.xmppConnectionManager.userJid ?: return
            val envelope = value.toAttachmentEnvelope(myJid)
            if (envelope == null) {
                Log.w("ChatRepositoryImpl", "Attachment stanza sin from parseable; ignorado")
                return
            }
            repository.incomingAttachmentHandler.handle(envelope, myJid)
        } catch (e: Exception) {
            Log.e("ChatRepositoryImpl", "Error handling incoming attachment", e)
        }
    }
}
