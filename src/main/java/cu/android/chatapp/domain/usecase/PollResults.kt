/*
 * Pairs a poll with its list of votes in one value.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollVote

data class PollResults(val poll: Poll, val votes: List<PollVote>)
