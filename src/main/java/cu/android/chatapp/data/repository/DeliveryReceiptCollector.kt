/*
 * Turns each delivery receipt received by this collector into a message-status update in the local
 * Room database.
 */
package cu.android.chatapp.data.repository

import androidx.room.withTransaction
import cu.android.chatapp.data.remote.xmpp.XmppMessageListener
import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryReceiptCollector(
    private val repository: ChatRepositoryImpl
) : FlowCollector<XmppMessageListener.DeliveryReceiptData> {
    override suspend fun emit(receipt: XmppMessageListener.DeliveryReceiptData) {
        repository.db.withTransaction {
            // Runs in a Room transaction, passing the receipt's message id and the status string
            // DELIVERED.
            repository.messageDao.updateMessageStatusIfHigher(receipt.messageId, "DELIVERED")
        }
    }
}
