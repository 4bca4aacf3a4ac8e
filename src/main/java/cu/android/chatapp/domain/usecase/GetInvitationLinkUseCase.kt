package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject

/**
 * Obtiene el enlace de invitación de un grupo.
 * Delega a [GroupChatRepository.getInvitationLink].
 * El JID del invitante se deriva del JID guardado del usuario actual.
 */
class GetInvitationLinkUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
    private val authRepository: AuthRepository,
) {
    /** @param roomJid JID real del grupo (destino). */
    suspend operator fun invoke(roomJid: String): String {
        val myJid    = authRepository.getSavedJid()
        // Takes the text before the first '/', or the whole JID if there is none, and keeps it only
        // if it contains '@'. "a@h" stays "a@h"; "a@h/phone" gives "a@h".
        val joinerJid = myJid?.substringBefore('/')?.takeIf { '@' in it }
        // A null joinerJid is still passed on.
        return groupChatRepository.getInvitationLink(roomJid, joinerJid)
    }
}
