/*
 * Passes the recipient JID and text straight to the chat repository's send call and returns its
 * Result unchanged, with no checks.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.ChatRepository
import javax.inject.Inject

class SendMessageUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(toJid: String, text: String): Result<Unit> =
        chatRepository.sendMessage(toJid, text)
}
