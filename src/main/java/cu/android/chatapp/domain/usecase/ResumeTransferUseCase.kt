/*
 * Resumes a transfer by id through the transfer repository and returns the repository's Boolean
 * result unchanged.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.repository.TransferRepository
import javax.inject.Inject

class ResumeTransferUseCase @Inject constructor(
    private val transferRepository: TransferRepository
) {
    suspend operator fun invoke(transferId: String): Boolean {
        return transferRepository.resume(transferId)
    }
}
