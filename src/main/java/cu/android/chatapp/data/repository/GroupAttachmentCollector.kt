/*
 * Handles each group attachment stanza as it is collected: it builds an envelope for the local
 * user from the stanza and passes it to the repository's incoming attachment handler, or drops the
 * stanza when it cannot.
 */
package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.toAttachmentEnvelope
import kotlinx.coroutines.flow.FlowCollector
import org.jivesoftware.smack.packet.Message

/**
 * Collector for group Stanza attachments. Convierte el [Message] crudo de Smack
 * en [cu.android.chatapp.data.remote.xmpp.AttachmentEnvelope] con
 * [cu.android.chatapp.data.remote.xmpp.toAttachmentEnvelope] y delega al
 * [cu.android.chatapp.data.transfer.enqueue.IncomingAttachmentEnqueuer].
 */
internal class GroupAttachmentCollector(
    private val repository: ChatRepositoryImpl,
) : FlowCollector<Message> {
    override suspend fun emit(message: Message) {
        try {
            // With no local JID the stanza is dropped without a log entry.
            val localJid = repository.xmppConnectionManager.getUserJid() ?: return
            val envelope = message.toAttachmentEnvelope(localJid)
            if (envelope == null) {
                Log.w("ChatRepositoryImpl", "Group attachment stanza sin from parseable; ignorado")
                return
            }
            repository.incomingAttachmentHandler.handle(envelope, localJid)
        } catch (e: Exception) {
            Log.e("ChatRepositoryImpl", "Error handling group attachment", e)
        }
    }
}
