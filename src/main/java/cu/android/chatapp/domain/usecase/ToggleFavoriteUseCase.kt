/*
 * Passes the caller's chosen favorite flag straight to the contact repository, so the caller
 * decides the new state instead of this class reading the current one.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.repository.ContactRepository

import javax.inject.Inject

/** Marca o desmarca un contacto como favorito. */
class ToggleFavoriteUseCase @Inject constructor(
    private val contactRepository: ContactRepository,
) {
    suspend operator fun invoke(jid: String, isFavorite: Boolean) {
        contactRepository.toggleFavorite(jid, isFavorite)
    }
}
