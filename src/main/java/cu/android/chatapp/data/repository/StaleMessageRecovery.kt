/*
 * When invoked, sets each message in the given list to PENDING status, one DAO update per message,
 * in list order.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.MessageEntity

private class StaleMessageRecovery(
    private val stale: List<MessageEntity>,
    private val repository: ChatRepositoryImpl,
) {
    suspend operator fun invoke() {
        stale.forEach { msg -> repository.messageDao.updateMessageStatus(msg.id, "PENDING") }
    }
}
