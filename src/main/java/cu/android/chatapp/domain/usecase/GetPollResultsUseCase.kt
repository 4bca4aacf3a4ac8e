/*
 * Combines the poll stream and the votes stream for one poll id into a single results stream.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.repository.PollRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.combine

class GetPollResultsUseCase @Inject constructor(
    private val pollRepository: PollRepository
) {
    /**
     * combine waits until both flows have produced a first value, then emits again on each change;
     * a null poll gives null instead of PollResults.
     */
    operator fun invoke(pollId: String) =
        combine(
            pollRepository.getPoll(pollId),
            pollRepository.getVotes(pollId)
        ) { poll, votes -> poll?.let { PollResults(it, votes) } }
}
