/*
 * Passes a room JID and new subject to the group repository's changeSubject and returns its Result
 * with no checks.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject

class ChangeGroupSubjectUseCase @Inject constructor(private val groupChatRepository: GroupChatRepository) {
    suspend operator fun invoke(roomJid: String, subject: String): Result<Unit> = groupChatRepository.changeSubject(roomJid, subject)
}
