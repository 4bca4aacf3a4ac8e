/*
 * Retries a transfer by id through the transfer repository; nothing is returned, so callers get no
 * outcome from this call.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.repository.TransferRepository
import javax.inject.Inject

class RetryTransferUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {
    suspend operator fun invoke(transferId: String) {
        transferRepository.retry(transferId)
    }
}
