/*
 * Declares poll storage and voting: it observes polls and votes as Flows, and runs create, edit,
 * close and vote as suspend calls that return Result.
 */
package cu.android.chatapp.domain.repository

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollStatus
import cu.android.chatapp.domain.model.PollVote
import kotlinx.coroutines.flow.Flow

interface PollRepository {

    fun getPolls(chatId: String): Flow<List<Poll>>
    /** Polls ACTIVE de todos los chats. */
    fun getActivePolls(): Flow<List<Poll>>

    fun getPollsByStatus(status: PollStatus): Flow<List<Poll>>

    fun getPoll(pollId: String): Flow<Poll?>

    fun getVotes(pollId: String): Flow<List<PollVote>>

    /**
     * participants defaults to an empty list, so a poll can be created without naming anyone.
     */
    suspend fun createPoll(poll: Poll, participants: List<String> = emptyList()): Result<Poll>

    suspend fun updatePollTitle(pollId: String, title: String): Result<Unit>

    suspend fun closePoll(pollId: String): Result<Unit>

    suspend fun vote(pollId: String, optionId: String, voterJid: String): Result<Unit>

    suspend fun closeExpiredPolls(): Result<Unit>

    // ── Fetch on demand desde XMPP ─────────────────────────────────────
    suspend fun listPollsFromServer(status: String? = null): Result<List<PollSummaryFromServer>>
    /**
     * The nullable payload inside Result means a successful call may still return no results.
     */
    suspend fun getPollResultsFromServer(pollId: String): Result<PollResultsFromServer?>
    suspend fun getActivePollsSummaryFromServer(): Result<List<ActivePollFromServer>>
}
