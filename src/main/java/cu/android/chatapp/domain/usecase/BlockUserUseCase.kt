/*
 * Forwards a contact string to the privacy repository's blockUser and passes back its Result
 * without checking it first.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.PrivacyRepository
import javax.inject.Inject

class BlockUserUseCase @Inject constructor(private val privacyRepository: PrivacyRepository) {
    suspend operator fun invoke(contact: String): Result<Unit> = privacyRepository.blockUser(contact)
}
