/*
 * Triggers a roster sync through ContactRepository and hands back its Result unchanged, adding no
 * logic of its own.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.ContactRepository
import javax.inject.Inject

/** Sincroniza la lista de contactos. */
class SyncRosterUseCase @Inject constructor(
    private val contactRepository: ContactRepository,
) {
    suspend operator fun invoke(): Result<Unit> = contactRepository.syncRoster()
}
