/*
 * Asks the transfer repository to cancel a transfer by id; because nothing is returned, no outcome
 * is reported.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.repository.TransferRepository
import javax.inject.Inject

class CancelTransferUseCase @Inject constructor(private val transferRepository: TransferRepository) {
    suspend operator fun invoke(transferId: String) {
        transferRepository.cancel(transferId)
    }
}
