/*
 * Turns each displayed receipt into one bulk status change: for the read message's chat, the DAO
 * gets the local bare JID, SENT, the read message's timestamp and READ.
 */
package cu.android.chatapp.data.repository

import androidx.room.withTransaction
import cu.android.chatapp.data.remote.xmpp.XmppMessageListener
import kotlinx.coroutines.flow.FlowCollector

internal class DisplayedReceiptCollector(private val repository: ChatRepositoryImpl) : FlowCollector<XmppMessageListener.DisplayedReceiptData> {
    override suspend fun emit(receipt: XmppMessageListener.DisplayedReceiptData) {
        val readId = receipt.messageId
        val readMessage = repository.messageDao.getMessageById(readId)
        // A receipt for a message not stored locally is ignored, because its chat id and timestamp
        // are needed below.
        if (readMessage == null) return
        // With no connected user there is no local bare JID, so the receipt is dropped.
        val localJid = repository.xmppConnectionManager.connection?.user?.asBareJid()?.toString() ?: return
        repository.db.withTransaction {
            repository.messageDao.markSentAsReadUpTo(readMessage.chatId, localJid, "SENT", readMessage.timestamp, "READ")
        }
    }
}
