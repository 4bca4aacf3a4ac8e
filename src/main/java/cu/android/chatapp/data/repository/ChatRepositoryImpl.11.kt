package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.local.dao.PollDao
import cu.android.chatapp.data.local.dao.ReminderDao
import cu.android.chatapp.data.local.dao.ReminderParticipantDao
import cu.android.chatapp.data.local.database.messageTypeFromWire
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.local.entity.PollEntity
import cu.android.chatapp.data.local.entity.PollVoteEntity
import cu.android.chatapp.data.local.entity.ReminderEntity
import cu.android.chatapp.data.local.entity.ReminderParticipantEntity
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppRosterManager
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoFailureClassifier
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.usecase.AutoJoinApprovedGroupUseCase
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPException
import org.jxmpp.jid.impl.JidCreate

@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val reminderDao: ReminderDao,
    private val pollDao: PollDao,
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppRosterManager: XmppRosterManager,
    private val reminderParticipantDao: ReminderParticipantDao,
    private val autoJoinApprovedGroup: AutoJoinApprovedGroupUseCase,
    private val forwardableMediaTypes: Set<MessageType>,
) : ChatRepository {

    companion object {
        private const val TAG = "ChatRepositoryImpl"
    }

    private suspend fun handleStructuredPayload(body: String, messageEntity: MessageEntity, localUserJid: String) {
        val payload = StructuredMessagePayload.deserialize(body) ?: return

        when (payload) {
            is StructuredMessagePayload.Reminder -> {
                reminderDao.insert(
                    ReminderEntity(
                        id = payload.id,
                        chatId = messageEntity.chatId,
                        title = payload.title,
                        description = payload.description,
                        dueDate = payload.dueDate,
                        createdBy = payload.createdByJid,
                        false,
                        location = payload.location,
                        createdAt = messageEntity.timestamp
                    )
                )
                // The creator always takes part in their own reminder.
                reminderParticipantDao.upsert(
                    ReminderParticipantEntity(
                        reminderId = payload.id,
                        participantJid = payload.createdByJid,
                        participation = Participation.YES,
                        respondedAt = messageEntity.timestamp
                    )
                )
            }
            is StructuredMessagePayload.Poll -> {
                pollDao.insertPoll(
                    PollEntity(
                        id = payload.id,
                        chatId = messageEntity.chatId,
                        question = payload.question,
                        options = payload.options,
                        createdBy = payload.createdByJid,
                        expiresAt = payload.expiresAt,
                        isMultipleChoice = true,
                        createdAt = messageEntity.timestamp
                    )
                )
            }
            is StructuredMessagePayload.PollVote -> {
                if (payload.voterJid == localUserJid) return
                if (pollDao.getPollOnce(payload.pollId) == null) {
                    Log.w(TAG, "Skipping PollVote: Poll ${payload.pollId} not found locally")
                    return
                }
                pollDao.insertVote(
                    PollVoteEntity(
                        id = UUID.randomUUID().toString(),
                        pollId = payload.pollId,
                        optionId = payload.optionId,
                        voterJid = payload.voterJid,
                        votedAt = messageEntity.timestamp
                    )
                )
            }
            is StructuredMessagePayload.ReminderResponse -> {
                if (reminderDao.getReminder(payload.reminderId) == null) {
                    Log.w(TAG, "Skipping ReminderResponse: Reminder ${payload.reminderId} not found locally")
                    return
                }
                reminderParticipantDao.upsert(
                    ReminderParticipantEntity(
                        reminderId = payload.reminderId,
                        participantJid = payload.participantJid,
                        participation = payload.participation,
                        respondedAt = messageEntity.timestamp
                    )
                )
            }
            is StructuredMessagePayload.Call -> {
                Log.d(TAG, "Call message: id=${payload.id}, duration=${payload.duration}, video=${payload.isVideo}")
            }
            is StructuredMessagePayload.GroupJoinRequest -> {
                Log.d(
                    TAG,
                    "Group join request ${payload.requestId} for ${payload.roomJid}"
                )
            }
            is StructuredMessagePayload.GroupJoinRequestResponse -> {
                if (payload.accepted && !messageEntity.isOutgoing) {
                    joinAfterApproval(payload.roomJid)
                }
            }
        }
    }

    /**
     * Whether [toJid] is still awaiting subscription approval according to
     * the roster. A JID that cannot be parsed, or a roster lookup that
     * fails, counts as awaiting.
     */
    private fun isAwaitingSubscription(toJid: String): Boolean {
        val bare = try {
            JidCreate.bareFrom(
                JidCanonicalizer.canonicalize(toJid, xmppConnectionManager.userDomain) ?: toJid
            )
        } catch (_: Throwable) {
            return true
        }
        return try {
            xmppRosterManager.isAwaitingSubscription(bare)
        } catch (_: Throwable) {
            true
        }
    }

    /**
     * Whether [entity] can be forwarded. System, retracted and structured
     * messages never can; media of the forwardable types only when they
     * have a remote URL.
     */
    private fun isForwardableEntity(entity: MessageEntity, hasRemoteUrl: Boolean): Boolean {
        val canonical = entity.type.messageTypeFromWire()
        if (canonical.isSystem()) return false
        if (entity.isRetracted) return false
        return if (canonical == MessageType.TEXT) {
            !StructuredMessagePayload.isStructured(entity.body)
        } else if (canonical in forwardableMediaTypes) {
            hasRemoteUrl
        } else {
            false
        }
    }

    /**
     * Whether [e] is a transient failure: connection and I/O errors, or an
     * XMPP error that [OmemoFailureClassifier] rates as transient.
     */
    private fun isTransientEncryptFailure(e: Exception): Boolean = when (e) {
        is SmackException.NoResponseException,
        is SmackException.NotConnectedException,
        is SmackException.NotLoggedInException,
        is IOException -> true
        is XMPPException.XMPPErrorException ->
            OmemoFailureClassifier.classifyRefreshFailure(e) ==
                OmemoFailureClassifier.RefreshVerdict.TRANSIENT
        else -> false
    }

    private suspend fun joinAfterApproval(roomJid: String) {
        when (val r = autoJoinApprovedGroup(roomJid)) {
            is Result.Success -> Unit
            is Result.Error -> Log.w(TAG, "Auto-join of approved room $roomJid failed: ${r.exception.message}")
            is Result.Loading -> Unit
        }
    }

    // Response-type structured payloads keep the existing preview when
    // there is one; everything else gets the structured preview.
    private fun lastMessagePreview(body: String, existing: String?): String {
        if (StructuredMessagePayload.isStructured(body)) {
            when (val payload = StructuredMessagePayload.deserialize(body)) {
                is StructuredMessagePayload.ReminderResponse,
                is StructuredMessagePayload.PollVote,
                is StructuredMessagePayload.GroupJoinRequestResponse ->
                    return existing ?: structuredPreview(body)
                else -> Unit
            }
        }
        return structuredPreview(body)
    }
}
