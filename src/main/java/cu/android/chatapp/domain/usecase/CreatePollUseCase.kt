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
        // Each poll gets a fresh random UUID, and an option's id is its text, the id a stored or
        // received poll gives it (PollMapper), so a vote from the chat's bubble names the option
        // the survey service knows. Empty or duplicate texts are kept as given.
        val poll = Poll(
            java.util.UUID.randomUUID().toString(),
            chatId,
            question,
            optionTexts.map { text ->
                PollOption(text, text)
            },
            createdByJid,
            expiresAt
        )
        // Without explicit participants the poll goes to its creator only.
        val recipients = participants.ifEmpty { listOf(createdByJid) }
        return pollRepository.createPoll(poll, recipients)
    }
}
