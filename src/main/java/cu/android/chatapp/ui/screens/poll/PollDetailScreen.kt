/*
 * Shows one poll from PollViewModel's detail state and sends votes, title edits and closing back
 * to it. Loading starts from pollId, and each recomposition derives open state, creator status and
 * the rows from the latest state. The rows come from the service's results when present; otherwise
 * they come from the stored poll's options, counted against the known votes. A local editing value
 * switches the title between text and a text field, and the top bar's save button hands the
 * trimmed draft to updateTitle.
 */
package cu.android.chatapp.ui.screens.poll

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.PollStatus

/**
 * One poll: its question and options with their votes. While the poll is open an option is voted
 * by tapping it; its creator can also rename it and close it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PollDetailScreen(
    pollId: String,
    onBack: () -> Unit,
    model: PollViewModel = hiltViewModel(),
) {
    // Keyed on pollId, so a new id restarts loading, which in the view model cancels the previous
    // poll's collection.
    LaunchedEffect(pollId) { model.loadPoll(pollId) }
    val state by model.detailState.collectAsStateWithLifecycle()
    val poll = state.results?.poll
    val votes = state.results?.votes.orEmpty()
    val isOpen = poll?.status == PollStatus.OPEN
    // Compares the poll's creator with the signed-in user; editing and closing are offered only
    // when this holds and the poll is open.
    val isCreator = poll != null && poll.createdByJid == model.userJid
    // Null means the title is shown as text; a non-null value is the draft being edited, shared by
    // the top bar button and the text field below.
    var editing by remember { mutableStateOf<String?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = PollDetailScreenLambdas.detailTitleLambda,
                navigationIcon = { IconButton(onBack, content = PollDetailScreenLambdas.backIconLambda) },
                actions = {
                    if (poll != null && isCreator && isOpen) {
                        // Read once into a local so it can be tested and passed on; tapping edit
                        // seeds the draft with the current question, and save is disabled while
                        // the draft is blank.
                        val draft = editing
                        if (draft == null) {
                            IconButton({ editing = poll.question }, content = PollDetailScreenLambdas.editIconLambda)
                        } else {
                            IconButton(
                                { model.updateTitle(pollId, draft.trim()); editing = null },
                                enabled = draft.isNotBlank(),
                                content = PollDetailScreenLambdas.saveIconLambda,
                            )
                        }
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            // Nothing is drawn in the body until the poll has loaded.
            if (poll == null) return@Column
            val draft = editing
            if (draft != null) {
                OutlinedTextField(draft, { editing = it }, Modifier.fillMaxWidth(), singleLine = true)
            } else {
                Text(poll.question, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(8.dp))
            // The service's results name the options by the keys a vote takes and count everyone's
            // votes; until they arrive the stored poll and the votes known here stand in.
            val rows = state.serverResults?.options?.map { Triple(it.key, it.label, it.votes) }
                ?: poll.options.map { option -> Triple(option.id, option.text, votes.count { it.optionId == option.id }) }
            // Sum over all rows, used both for the label and for each bar's fraction.
            val total = rows.sumOf { it.third }
            // On an open poll the user has not voted on yet, a prompt replaces the total.
            Text(
                if (isOpen && !state.hasVoted) stringResource(R.string.poll_tap_to_vote)
                else stringResource(R.string.poll_total_votes, total),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(16.dp))
            // Each row is a key, label and count triple, and tapping it votes with the key. With
            // counts 3 and 1 the total is 4, and the bars fill 0.75 and 0.25; when the total is 0
            // every bar stays empty rather than dividing by zero.
            rows.forEach { (key, label, count) ->
                // Voting again moves this user's vote; a closed poll only shows its results.
                Column(
                    Modifier.fillMaxWidth()
                        .clickable(enabled = isOpen) { model.vote(pollId, key) }
                        .padding(vertical = 8.dp),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                        Text(stringResource(R.string.poll_votes_count, count), style = MaterialTheme.typography.bodySmall)
                    }
                    Spacer(Modifier.height(4.dp))
                    LinearProgressIndicator(
                        progress = { if (total == 0) 0f else count.toFloat() / total },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            Spacer(Modifier.height(24.dp))
            // The creator of an open poll gets the close button, and any closed poll shows its
            // closed status row; other users of an open poll see neither.
            if (isOpen && isCreator) {
                Button({ model.closePoll(pollId) }, Modifier.fillMaxWidth(), content = PollDetailScreenLambdas.closedStatusLambda)
            } else if (!isOpen) {
                Row(verticalAlignment = Alignment.CenterVertically, content = PollDetailScreenLambdas.closedStatusRowLambda)
            }
            // Shows the last error set by a vote, close or title update; a later successful call
            // clears it.
            state.error?.let {
                Spacer(Modifier.height(12.dp))
                Text(it, color = MaterialTheme.colorScheme.error)
            }
        }
    }
}
