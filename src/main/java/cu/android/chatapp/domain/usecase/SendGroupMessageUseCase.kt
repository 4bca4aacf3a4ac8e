/*
 * Passes the room JID and text straight to the group chat repository's send call and returns its
 * Result unchanged, with no checks or retries.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject

class SendGroupMessageUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) {
    suspend operator fun invoke(roomJid: String, text: String): Result<Unit> =
        groupChatRepository.sendMessage(roomJid, text)
}
