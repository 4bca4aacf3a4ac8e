/*
 * Coordinates polls across a server gateway, the local poll DAO and chat structured messages. Each
 * write (create, vote, close, retitle) calls the server first and touches the database only on
 * Success, so local rows follow what the server accepted. Creating and voting then announce the
 * change in the chat. Server-read methods turn gateway results into domain summary types without
 * storing them, while local queries map DAO flows to domain models. Every suspend method here
 * returns thrown exceptions as Result.Error instead of throwing them.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.dao.PollDao
import cu.android.chatapp.data.local.entity.PollParticipantEntity
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.data.local.mapper.toEntity
import cu.android.chatapp.data.remote.xmpp.StructuredMessageSender
import cu.android.chatapp.data.remote.xmpp.SurveyIqGateway
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.data.remote.xmpp.extension.survey.CreatePollIq
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollStatus
import cu.android.chatapp.domain.model.PollVote
import cu.android.chatapp.domain.repository.ActivePollFromServer
import cu.android.chatapp.domain.repository.OptionResultFromServer
import cu.android.chatapp.domain.repository.PollRepository
import cu.android.chatapp.domain.repository.PollResultsFromServer
import cu.android.chatapp.domain.repository.PollSummaryFromServer

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A single instance holds the DAO, the gateway and the sender; it keeps no mutable state of its
 * own.
 */
@Singleton
class PollRepositoryImpl @Inject constructor(
    private val pollDao: PollDao,
    private val surveyIqService: SurveyIqGateway,
    private val structuredMessageSender: StructuredMessageSender,
) : PollRepository {

    /**
     * The unchecked cast below only relabels the generic type of the same Error or Loading object
     * returned by the gateway, so callers receive that object unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun createPoll(poll: Poll, participants: List<String>): Result<Poll> {
        return try {
            // Send createPollIq to server — server generates the canonical pollId
            val optionData = poll.options.map {
                // Option ids and texts are sent as the client built them; only the poll id is
                // replaced by the server.
                CreatePollIq.PollOptionData(it.id, it.text)
            }
            // The poll's own id is not sent; if the client held a draft id such as "draft" and the
            // server answers "p42", every later write uses "p42".
            val serverResult = surveyIqService.createPoll(
                title = poll.question,
                options = optionData,
                participants = participants,
            )

            // Error and Loading results are passed through unchanged
            if (serverResult !is Result.Success) {
                return serverResult as Result<Poll>
            }

            // Use server-returned pollId and status
            val serverPoll = poll.copy(
                id = serverResult.data.pollId,
                status = PollStatus.fromString(serverResult.data.status),
            )
            // The poll row is stored before the chat send, so it remains stored even if the send
            // below returns an error.
            pollDao.insertPoll(serverPoll.toEntity())
            // Skipping an empty list avoids a participant insert with nothing in it; the poll
            // itself is still stored.
            if (participants.isNotEmpty()) {
                pollDao.insertParticipants(
                    participants.map { PollParticipantEntity(pollId = serverPoll.id, jid = it) }
                )
            }
            // The poll reaches its chat as a structured message, as a reminder does; a send the
            // outbox took (offline, OMEMO not ready, room not joined) counts as success, as in the
            // chat view models.
            val payload = StructuredMessagePayload.Poll(
                id = serverPoll.id,
                question = serverPoll.question,
                options = serverPoll.options.map { it.text },
                createdByJid = serverPoll.createdByJid,
                expiresAt = serverPoll.expiresAt,
            )
            // The payload carries only option texts, not option ids, and goes to the chat id taken
            // from the poll argument.
            val sendResult = structuredMessageSender.send(serverPoll.chatId, StructuredMessagePayload.serialize(payload))
            // An error whose message is one of the three queue codes means the outbox kept the
            // message for later, so execution falls through to Success. Any other error message is
            // dropped and only its exception is returned.
            if (sendResult is Result.Error && sendResult.message !in listOf("OFFLINE_QUEUED", "OMEMO_RETRY_QUEUED", "ROOM_NOT_JOINED")) {
                return Result.Error(sendResult.exception)
            }
            // The returned poll carries the server id and status, not the ones the caller passed
            // in.
            Result.Success(serverPoll)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Same pass-through cast as in createPoll, applied to the gateway's vote result.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun vote(pollId: String, optionId: String, voterJid: String): Result<Unit> {
        return try {
            // Send voteIq to server
            val serverResult = surveyIqService.vote(pollId, optionId)
            if (serverResult !is Result.Success) {
                return serverResult as Result<Unit>
            }

            // Each call stores a new row with a fresh random UUID, so the row id never comes from
            // the server or the option.
            pollDao.insertVote(
                PollVote(
                    id = UUID.randomUUID().toString(),
                    pollId = pollId,
                    optionId = optionId,
                    voterJid = voterJid,
                ).toEntity()
            )
            // The vote reaches the poll's chat as a structured message, so the other members count
            // it; as with a reminder response, the send result is not checked.
            pollDao.getPollOnce(pollId)?.let { poll ->
                val payload = StructuredMessagePayload.PollVote(pollId = pollId, optionId = optionId, voterJid = voterJid)
                // The chat id comes from the stored poll. If getPollOnce finds no row, no message
                // is sent and the vote still reports Success.
                structuredMessageSender.send(poll.chatId, StructuredMessagePayload.serialize(payload))
            }
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Follows the same server-then-local order as vote: if the server refuses, the local poll
     * stays as it was.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun closePoll(pollId: String): Result<Unit> {
        return try {
            val serverResult = surveyIqService.closePoll(pollId)
            if (serverResult !is Result.Success) return serverResult as Result<Unit>

            // Runs only after the server accepted the close, so a local poll is never marked
            // closed when the server refused.
            pollDao.closePoll(pollId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun updatePollTitle(pollId: String, title: String): Result<Unit> {
        return try {
            // Only the title is sent to the server; no other poll field is passed here.
            val serverResult = surveyIqService.updatePoll(pollId, title = title)
            if (serverResult !is Result.Success) return serverResult as Result<Unit>

            // The local title changes only after the server accepted it, keeping the two in step.
            pollDao.updatePollTitle(pollId, title)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Makes no server call, so polls closed here can still be open on the server.
     */
    override suspend fun closeExpiredPolls(): Result<Unit> {
        return try {
            // Client-side cleanup only
            val now = System.currentTimeMillis()
            // The DAO receives the current wall-clock time in milliseconds and decides which polls
            // count as expired.
            pollDao.closeExpiredPolls(now)
            Result.Success(Unit)
        } catch (e: Exception) { Result.Error(e) }
    }

    // ── SERVER METHODS (read surveys directly from the server) ─────────────

    override suspend fun listPollsFromServer(status: String?): Result<List<PollSummaryFromServer>> {
        // The result is not cached locally; each call asks the server again. A null status is
        // passed through to the gateway as given.
        return try {
            // The when lists Success, Error and Loading with no else branch, and the last two are
            // returned as they are.
            when (val result = surveyIqService.listPolls(status)) {
                is Result.Success -> Result.Success(
                    result.data.polls.map { item ->
                        PollSummaryFromServer(
                            pollId = item.pollId,
                            title = item.title,
                            creatorJid = item.creatorJid,
                            status = item.status,
                            createdAt = item.createdAt,
                            totalOptions = item.totalOptions,
                        )
                    }
                )
                is Result.Error -> result
                is Result.Loading -> result
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Maps the server result and each of its option results field by field into domain types; vote
     * counts are copied and not recomputed.
     */
    override suspend fun getPollResultsFromServer(pollId: String): Result<PollResultsFromServer> {
        return try {
            when (val result = surveyIqService.getPollResults(pollId)) {
                is Result.Success -> Result.Success(
                    PollResultsFromServer(
                        pollId = result.data.pollId,
                        title = result.data.title,
                        status = result.data.status,
                        options = result.data.options.map { opt ->
                            OptionResultFromServer(
                                key = opt.key,
                                label = opt.label,
                                votes = opt.votes,
                            )
                        },
                    )
                )
                is Result.Error -> result
                is Result.Loading -> result
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Same mapping as getPollResultsFromServer, applied to every active poll in the server's
     * summary list.
     */
    override suspend fun getActivePollsSummaryFromServer(): Result<List<ActivePollFromServer>> {
        return try {
            // An empty server list gives Success with an empty list, not an error.
            when (val result = surveyIqService.getActivePollsSummary()) {
                is Result.Success -> Result.Success(
                    result.data.polls.map { poll ->
                        ActivePollFromServer(
                            pollId = poll.pollId,
                            title = poll.title,
                            creatorJid = poll.creatorJid,
                            status = poll.status,
                            createdAt = poll.createdAt,
                            options = poll.options.map { opt ->
                                OptionResultFromServer(
                                    key = opt.key,
                                    label = opt.label,
                                    votes = opt.votes,
                                )
                            },
                        )
                    }
                )
                is Result.Error -> result
                is Result.Loading -> result
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    // ── LOCAL QUERIES (Flow-based) ────────────────

    override fun getPolls(chatId: String): Flow<List<Poll>> =
        pollDao.getPolls(chatId).map { it.map { e -> e.toDomain() } }

    /**
     * Each list the DAO emits is converted whole, so a new list reaches collectors whenever the
     * underlying table changes.
     */
    override fun getActivePolls(): Flow<List<Poll>> =
        pollDao.getActivePolls().map { it.map { e -> e.toDomain() } }

    /**
     * The enum's name string is what the DAO filters on, so stored status values must match those
     * enum names.
     */
    override fun getPollsByStatus(status: PollStatus): Flow<List<Poll>> =
        pollDao.getPollsByStatus(status.name).map { it.map { e -> e.toDomain() } }

    /**
     * Emits null while no row exists for the id, and a mapped Poll once one does.
     */
    override fun getPoll(pollId: String): Flow<Poll?> =
        pollDao.getPoll(pollId).map { it?.toDomain() }

    /**
     * Votes come only from local rows; votes other members sent through chat appear here only if
     * stored elsewhere.
     */
    override fun getVotes(pollId: String): Flow<List<PollVote>> =
        pollDao.getVotes(pollId).map { it.map { e -> e.toDomain() } }
}
