/*
 * Lists poll summaries from the server through PollRepository, optionally filtered by status.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.PollRepository
import cu.android.chatapp.domain.repository.PollSummaryFromServer
import javax.inject.Inject

class ListPollsUseCase @Inject constructor(
    private val pollRepository: PollRepository
) {
    /**
     * A null status, which is the default, is forwarded as is.
     */
    suspend operator fun invoke(
        status: String? = null
    ): Result<List<PollSummaryFromServer>> =
        pollRepository.listPollsFromServer(status)
}
