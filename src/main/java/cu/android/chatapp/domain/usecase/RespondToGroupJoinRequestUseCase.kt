/*
 * Turns an approver's decision on a group join request into a room invitation, when accepted, and
 * a structured reply to the requester.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject

/**
 * An approver's answer to a join request. On acceptance the requester is
 * invited to the room first; then the answer is sent to the requester.
 */
class RespondToGroupJoinRequestUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
    private val chatRepository: ChatRepository
) {

    suspend operator fun invoke(
        requestId: String,
        roomJid: String,
        roomName: String,
        requesterJid: String,
        accept: Boolean
    ): Result<Unit> {
        // If the invite returns Error, its exception is re-wrapped and returned; a Loading result
        // is returned as Loading. Either way no reply is sent, so a requester is never told yes
        // without an invitation.
        if (accept) {
            val admitted = groupChatRepository.inviteUser(roomJid, requesterJid, REASON)
            if (admitted is Result.Error) return Result.Error(admitted.exception)
            if (admitted is Result.Loading) return Result.Loading
        }

        // A rejection skips the invite and comes straight here; the reply carries the request id,
        // room and decision.
        val body = StructuredMessagePayload.serialize(
            StructuredMessagePayload.GroupJoinRequestResponse(
                requestId = requestId,
                roomJid = roomJid,
                accepted = accept
            )
        )
        // The send's Result becomes the use case's result, so a successful invite followed by a
        // failed send still reports Error.
        return chatRepository.sendStructuredMessage(requesterJid, body)
    }

    private companion object {
        /**
         * Reason text attached to every invitation this class issues.
         */
        const val REASON = "Solicitud de ingreso"
    }
}
