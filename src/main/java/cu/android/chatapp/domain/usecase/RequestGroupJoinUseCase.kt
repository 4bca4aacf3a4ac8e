package cu.android.chatapp.domain.usecase

import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.GroupMember
import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.domain.model.MucRole
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.repository.GroupChatRepository
import cu.android.chatapp.util.toLocalPart
import javax.inject.Inject
import cu.android.chatapp.util.PathAndStringUtils

/**
 * Asks the approvers of a group to admit the current user. The request is
 * sent to every approver found; it succeeds if at least one send succeeds.
 */
class RequestGroupJoinUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
    private val chatRepository: ChatRepository,
    private val authRepository: AuthRepository
) {

    /**
     * @param roomJid the group being asked into
     * @param chosenApproverJid one specific approver to ask. Null or blank
     *   means asking every approver that can be resolved.
     */
    suspend operator fun invoke(
        roomJid: String,
        chosenApproverJid: String? = null
    ): Result<GroupJoinTicket> {
        val savedJid = authRepository.getSavedJid()
            ?: return Result.Error(Exception("No hay sesión activa para solicitar el ingreso"))
        // Any resource is stripped so the bare JID is sent as requester, e.g. "a@h/phone" becomes
        // "a@h".
        val requesterJid = savedJid.substringBefore('/')

        // A non-blank chosen approver skips resolution, with no check that it belongs to the room.
        val approvers: List<GroupMember> = if (!chosenApproverJid.isNullOrBlank()) {
            listOf(manualApprover(chosenApproverJid))
        } else {
            resolveApprovers(roomJid)
        }
        // Fails here before a request id is generated or anything is sent.
        if (approvers.isEmpty()) return Result.Error(NoApproversException(roomJid))

        // The room name falls back to the JID's local part, or to the whole JID if that part is
        // blank, e.g. "@h" stays "@h".
        val ticket = GroupJoinTicket(
            requestId = PathAndStringUtils.randomUuidString(),
            roomJid = roomJid,
            roomName = groupChatRepository.getRoomDisplayName(roomJid)
                ?: roomJid.substringBefore('@').ifBlank { roomJid },
            requesterNick = requesterJid.toLocalPart(),
            approvers = approvers
        )

        val payload = StructuredMessagePayload.serialize(
            StructuredMessagePayload.GroupJoinRequest(
                ticket.requestId,
                ticket.roomJid,
                ticket.roomName,
                requesterJid
            )
        )

        // Send to every approver; fail only if no send succeeded.
        var sent = 0
        var lastError: Throwable? = null
        // Sends run one after another, and a failure does not stop the rest; only the last error
        // is kept.
        for (approver in approvers) {
            val result = chatRepository.sendStructuredMessage(approver.jid, payload)
            if (result is Result.Success) sent++
            if (result is Result.Error) lastError = result.exception
        }

        // Partial delivery counts as success, and the ticket still lists every approver.
        return if (sent > 0) Result.Success(ticket)
        else Result.Error(lastError ?: Exception("No se pudo enviar la solicitud"))
    }

    /** Builds an approver entry from a JID when no member details are known. */
    private fun manualApprover(jid: String): GroupMember =
        GroupMember(
            jid.trim().substringBefore('/'),
            jid.trim().substringBefore('/').toLocalPart(),
            MucRole.NONE,
            MucAffiliation.NONE,
            false
        )

    /**
     * Who can approve: the room's approvers first, then the recorded
     * inviters, then the single known inviter.
     */
    private suspend fun resolveApprovers(roomJid: String): List<GroupMember> {
        // A failed or empty approver query falls through to the inviter fallback instead of
        // failing.
        groupChatRepository.getRoomApprovers(roomJid)
            .takeIf { it is Result.Success }
            ?.let { (it as Result.Success).data }
            ?.takeIf { it.isNotEmpty() }
            ?.let { return it }

        // Fallback: whoever invited us.
        val inviter = chatRepository.getInviterApprovers(roomJid).ifEmpty {
            // Used only when no inviter approvers are recorded.
            chatRepository.getInviterJid(roomJid)?.let { listOf(it) } ?: emptyList()
        }
        return inviter.map { jid -> manualApprover(jid) }
    }
}
