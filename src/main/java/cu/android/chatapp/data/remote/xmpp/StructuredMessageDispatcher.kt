package cu.android.chatapp.data.remote.xmpp

import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject

/**
 * Routes a structured payload by the stored chat: a group chat goes to the room through
 * [GroupChatRepository], any other chat to the contact through [ChatRepository].
 */
class StructuredMessageDispatcher @Inject constructor(
    private val chatDao: ChatDao,
    private val chatRepository: ChatRepository,
    private val groupChatRepository: GroupChatRepository,
) : StructuredMessageSender {
    override suspend fun send(chatId: String, jsonPayload: String): Result<Unit> =
        if (chatDao.getChatById(chatId)?.isGroup == true) {
            groupChatRepository.sendStructuredMessage(chatId, jsonPayload)
        } else {
            chatRepository.sendStructuredMessage(chatId, jsonPayload)
        }
}
