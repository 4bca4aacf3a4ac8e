/*
 * Renders a fixed preview of a group poll bubble for a user who has already voted. Three options,
 * a poll, and three votes are built locally. PollBubble receives them together with a PollRow that
 * repeats the poll's id and question. The onAction callback ignores every action, so interacting
 * with the preview changes nothing.
 */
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
 * The lists are rebuilt on each run of the lambda. Votes reach options only through the optionId
 * strings, so the tally is option "1" with two votes, option "2" with one and option "3" with
 * none. If an option id is renamed, every vote that points at it must change too. Each vote's
 * pollId "p1" matches the poll id and the row id.
 */
internal val pollBubblesPreviewLambda: @Composable () -> Unit = {
    val options = listOf(
        PollOption(id = "1", text = "Pizza \uD83C\uDF55"),
        PollOption(id = "2", text = "Burgers \uD83C\uDF54"),
        PollOption(id = "3", text = "Salad \uD83E\uDD57")
    )
    val poll = Poll(
        id = "p1",
        chatId = "chat1",
        question = "¿Qué cenamos hoy?",
        options = options,
        createdByJid = "admin@server"
    )

    val votes = listOf(
        PollVote(id = "v1", pollId = "p1", optionId = "1", voterJid = "user1@server"),
        PollVote(id = "v2", pollId = "p1", optionId = "1", voterJid = "user2@server"),
        PollVote(id = "v3", pollId = "p1", optionId = "2", voterJid = "me@server")
    )

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // voterJid equals the voter of "v3", so option "2" shows as this user's own choice. The poll
        // was created by someone other than voterJid, under GROUP policy.
        PollBubble(
            row = PollRow(
                id = "p1",
                question = poll.question,
                senderJid = "admin@server",
                senderName = "Admin",
                isOutgoing = false,
                day = "2026-08-22"
            ),
            policy = ConversationPolicy.GROUP,
            poll = poll,
            votes = votes,
            voterJid = "me@server",
            onAction = { row, action ->

            },
        )
    }
}
