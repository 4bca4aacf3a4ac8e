package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollOption
import cu.android.chatapp.domain.repository.PollRepository
import javax.inject.Inject

class CreatePollUseCase @Inject constructor(
    private val pollRepository: PollRepository
) {
    suspend operator fun invoke(
        chatId: String,
        question: String,
        optionTexts: List<String>,
        createdByJid: String,
        expiresAt: Long? = null,
        participants: List<String> = emptyList()
    ): Result<Poll> {
        // Each poll gets a fresh random UUID, and option ids are 1-based by position: three texts
        // become opt_1, opt_2, opt_3. Empty or duplicate texts are kept as given.
        val poll = Poll(
            java.util.UUID.randomUUID().toString(),
            chatId,
            question,
            optionTexts.mapIndexed { i, text ->
                PollOption("opt_${i + 1}", text)
            },
            createdByJid,
            expiresAt
        )
        // Without explicit participants the poll goes to its creator only.
        val recipients = participants.ifEmpty { listOf(createdByJid) }
        return pollRepository.createPoll(poll, recipients)
    }
}
