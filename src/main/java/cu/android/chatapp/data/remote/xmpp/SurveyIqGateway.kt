/*
 * Declares the suspend calls for creating, closing, listing, voting in, reading the results of,
 * retitling and summarizing polls on the surveys:polls:* service, each returning a Result that
 * wraps its own result type nested in SurveyIqService.
 */
package cu.android.chatapp.data.remote.xmpp

import cu.android.chatapp.data.remote.xmpp.extension.survey.CreatePollIq
import cu.android.chatapp.domain.Result

/**
 * Gateway de encuestas (surveys:polls:*), implementado por [SurveyIqService].
 */
interface SurveyIqGateway {
    suspend fun createPoll(
        title: String,
        options: List<CreatePollIq.PollOptionData>,
        participants: List<String>
    ): Result<SurveyIqService.CreatePollResultData>

    suspend fun closePoll(pollId: String): Result<SurveyIqService.ClosePollResultData>

    /**
     * The status is nullable, so a listing can be asked for with no status value at all.
     */
    suspend fun listPolls(status: String?): Result<SurveyIqService.ListPollsResultData>

    suspend fun vote(pollId: String, optionKey: String): Result<SurveyIqService.VoteResultData>

    suspend fun getPollResults(pollId: String): Result<SurveyIqService.PollResultsData>

    suspend fun updatePoll(pollId: String, title: String): Result<SurveyIqService.UpdatePollResultData>

    suspend fun getActivePollsSummary(): Result<SurveyIqService.ActivePollsSummaryResultData>
}
