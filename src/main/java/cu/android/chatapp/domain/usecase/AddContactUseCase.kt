/*
 * Passes the given JID to the contact repository's addContact and returns its Result unchanged,
 * with no checks here.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.ContactRepository
import javax.inject.Inject

/**
 * Adds a contact by JID.
 */
class AddContactUseCase @Inject constructor(
    private val contactRepository: ContactRepository
) {
    suspend operator fun invoke(jid: String): Result<Unit> = contactRepository.addContact(jid)
}
