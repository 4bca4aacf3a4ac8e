/*
 * Streams the contact list from the repository and reorders each emitted list by presence status.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.model.User
import cu.android.chatapp.domain.model.UserStatus
import cu.android.chatapp.domain.repository.ContactRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetContactsUseCase @Inject constructor(
    private val contactRepository: ContactRepository
) {
    // Ordenados por estado: online, ausente, desconectado y desconocido
    operator fun invoke(): Flow<List<User>> =
        contactRepository.getContacts()
            .map { contacts ->
                contacts.sortedWith(
                    compareBy(
                        { when (it.status) {
                            // Lower ranks sort first, so online contacts lead and unknown ones
                            // come last. The sort is stable, so contacts with the same status keep
                            // the repository's order. For example, [OFFLINE a, ONLINE b, OFFLINE
                            // c] becomes [b, a, c].
                            UserStatus.ONLINE  -> 0
                            UserStatus.AWAY    -> 1
                            UserStatus.OFFLINE -> 2
                            UserStatus.UNKNOWN -> 3
                        }},
                    )
                )
            }
}
