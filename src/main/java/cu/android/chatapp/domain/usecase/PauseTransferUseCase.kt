/*
 * Pauses a transfer by id through the transfer repository and passes back the repository's Boolean
 * answer as is.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.repository.TransferRepository
import javax.inject.Inject

class PauseTransferUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {
    suspend operator fun invoke(transferId: String): Boolean {
        return transferRepository.pause(transferId)
    }
}
