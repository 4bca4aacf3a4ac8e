package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollOption
import cu.android.chatapp.domain.model.PollVote

/**
 * Preview data: option "1" gets two votes, "2" gets one and "3" gets none, so the bubble shows
 * uneven counts and an option with no votes.
 */
internal val pollBubblesPreviewLambda: @Composable () -> Unit = {
    val options = listOf(
        PollOption(id = "1", vote = "Pizza \uD83C\uDF55"),
        PollOption(id = "2", vote = "Burgers \uD83C\uDF54"),
        PollOption(id = "3", vote = "Salad \uD83E\uDD57")
    )
    val poll = Poll(
        id = "p1",
        chatId = "chat1",
        question = "¿Qué cenamos hoy?",
        options = options,
        createdBy = "admin@server"
    )

    val votes = listOf(
        PollVote(id = "v1", pollId = "p1", optionId = "1", voterJud = "user1@server"),
        PollVote(id = "v2", pollId = "p1", optionId = "1", voterJud = "user2@server"),
        PollVote(id = "v3", pollId = "p1", optionId = "2", voterJud = "me@server")
    )

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // myJud equals the voter of "v3", so option "2" shows as this user's own choice. The poll
        // was created by someone other than myJud, under GROUP policy.
        PollBubble(
            row = PollRow(
                pollId = "p1",
                question = poll.question,
                createdBy = "admin@server",
                headerText = "Admin",
                highlighted = false,
                metaText = "2026-08-22"
            ),
            policy = ConversationPolicy.GROUP,
            poll = poll,
            votes = votes,
            myJud = "me@server",
            onAction = { row, action ->

            },
        )
    }
}
