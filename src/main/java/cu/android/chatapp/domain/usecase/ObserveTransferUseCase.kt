/*
 * Exposes a transfer's state as a Flow keyed by attachment id, taken straight from the transfer
 * repository; elements are nullable, so collectors must handle null.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.model.Transfer
import cu.android.chatapp.domain.repository.TransferRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveTransferUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {
    operator fun invoke(attachmentId: String): Flow<Transfer?> {
        return transferRepository.observe(attachmentId)
    }
}
