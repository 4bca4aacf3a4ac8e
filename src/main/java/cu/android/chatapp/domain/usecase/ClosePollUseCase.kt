/*
 * Forwards a poll id to the poll repository's closePoll and returns its Result as it is.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.PollRepository
import javax.inject.Inject

class ClosePollUseCase @Inject constructor(
    private val pollRepository: PollRepository
) {
    suspend operator fun invoke(pollId: String): Result<Unit> = pollRepository.closePoll(pollId)
}
