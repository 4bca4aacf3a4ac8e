package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.PollRepository

import javax.inject.Inject

/**
 * Caso de uso para actualizar el título de una encuesta existente.
 */
class UpdatePollUseCase @Inject constructor(
    private val pollRepository: PollRepository
) {
    /**
     * Only the title is passed on, and it is not checked for blankness here.
     */
    suspend operator fun invoke(pollId: String, title: String): Result<Unit> =
        pollRepository.updatePollTitle(pollId, title)
}
