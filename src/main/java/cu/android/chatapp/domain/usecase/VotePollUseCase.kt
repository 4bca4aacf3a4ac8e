/*
 * Records one voter's choice of an option in a poll through the poll repository, with no checks of
 * its own.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.PollRepository

import javax.inject.Inject

/**
 * Caso de uso para votar en una encuesta.
 */
class VotePollUseCase @Inject constructor(
    private val pollRepository: PollRepository
) {
    /**
     * The poll, option and voter identifiers are passed through unchanged.
     */
    suspend operator fun invoke(pollId: String, optionId: String, voterJid: String): Result<Unit> =
        pollRepository.vote(pollId, optionId, voterJid)
}
