/*
 * Fetches the summary of active polls from the server through the poll repository. Success or
 * error, the Result is returned exactly as the repository produced it.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.ActivePollFromServer
import cu.android.chatapp.domain.repository.PollRepository
import javax.inject.Inject

/**
 * Obtiene del servidor el resumen de las encuestas activas.
 */
class GetActivePollsSummaryUseCase @Inject constructor(
    private val pollRepository: PollRepository,
) {
    suspend operator fun invoke(): Result<List<ActivePollFromServer>> =
        pollRepository.getActivePollsSummaryFromServer()
}
