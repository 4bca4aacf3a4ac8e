/*
 * Passes a chat's draft, which may be null, unchanged to ChatRepository.saveDraft without any
 * checks of its own.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.repository.ChatRepository
import javax.inject.Inject

/**
 * Guarda el borrador de un chat.
 */
class SaveDraftUseCase @Inject constructor(
    private val repository: ChatRepository,
) {
    /**
     * The return type is whatever saveDraft returns.
     */
    suspend operator fun invoke(chatId: String, draft: String?) =
        repository.saveDraft(chatId, draft)
}
