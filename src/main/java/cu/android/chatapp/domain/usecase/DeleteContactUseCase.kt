/*
 * Removes a contact by JID and passes the repository's Result through, with no checks of its own.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.ContactRepository
import javax.inject.Inject

class DeleteContactUseCase @Inject constructor(
    private val contactRepository: ContactRepository
) {
    suspend operator fun invoke(jid: String): Result<Unit> =
        contactRepository.deleteContact(jid)
}
