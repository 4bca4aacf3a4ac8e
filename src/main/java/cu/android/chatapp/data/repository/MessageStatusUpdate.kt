/*
 * Writes a new status string for a message through the DAO.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.domain.model.Message

internal suspend fun setMessageStatus(dao: MessageDao, message: Message, status: String) {
    // Only the message's id selects the row to update.
    dao.updateMessageStatus(message.id, status)
}
