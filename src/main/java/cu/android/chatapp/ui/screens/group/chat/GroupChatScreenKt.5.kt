package cu.android.chatapp.ui.screens.group.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.model.User
import cu.android.chatapp.ui.components.bar.ConversationTopBar
import cu.android.chatapp.ui.conversation.ConversationAction
import cu.android.chatapp.ui.conversation.InChatSearchCommand
import cu.android.chatapp.ui.conversation.PollRow
import cu.android.chatapp.ui.conversation.ReminderRow
import cu.android.chatapp.ui.models.ChatAction
import cu.android.chatapp.ui.models.ChatType
import cu.android.chatapp.ui.theme.ChatAppTheme

// Composer actions are handled by the view model; everything else goes to the caller.
private fun handleChatAction(
    model: GroupChatViewModel,
    onAction: (ChatAction) -> Unit,
    action: ChatAction,
) {
    // Only these two composer actions become ConversationActions; any new composer action needs
    // its own branch here or it goes to the caller unchanged.
    when (action) {
        is ChatAction.SendMessage -> model.onAction(ConversationAction.SendMessage(action.text))
        is ChatAction.UpdateDraft -> model.onAction(ConversationAction.DraftUpdated(action.text))
        else -> onAction(action)
    }
}

private fun deleteMessage(model: GroupChatViewModel, messageId: String) {
    model.onAction(ConversationAction.DeleteMessage(messageId))
}

private fun voteOnPoll(model: GroupChatViewModel, poll: PollRow, optionId: String) {
    model.onAction(ConversationAction.VoteOnPoll(poll.id, optionId))
}

private fun respondToReminder(
    model: GroupChatViewModel,
    reminder: ReminderRow,
    participation: Participation,
) {
    model.onAction(ConversationAction.RespondToReminder(reminder.id, participation))
}

@Composable
private fun conversationTopBarContent(
    title: String,
    onAction: (ChatAction) -> Unit,
    onSearchCommand: (InChatSearchCommand) -> Unit,
) {
    val resultsBadgeLabel = stringResource(R.string.loading_chats)

    // Search goes through onSearchCommand, not onAction.
    ConversationTopBar(
        title = "",
        resultsBadgeLabel = resultsBadgeLabel,
        chatType = ChatType.GROUP,
        isConnected = false,
        peerPresence = title,
        onBack = { onAction(ChatAction.Back) },
        onInfoClick = { onAction(ChatAction.InfoClick) },
        onSearchClick = { onSearchCommand(InChatSearchCommand.Open) },
        onVideoCallClick = { onAction(ChatAction.VideoCall) },
        onAudioCallClick = { onAction(ChatAction.AudioCall) },
        isPeerLive = false,
    )
}

/**
 * Body of the join-request approver picker: a short prompt, a search field
 * and the list of matching members.
 */
@Composable
private fun approverPickerContent(
    model: GroupChatViewModel,
    approvers: State<List<User>>,
    query: State<String>,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.join_request_no_approvers),
            style = MaterialTheme.typography.bodySmall,
        )
        OutlinedTextField(
            value = query.value,
            onValueChange = { model.setApproverQuery(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            label = { Text("Search") },
            singleLine = true,
        )
        // An empty list, whether from no members or an unmatched query, shows the message instead
        // of the list.
        if (approvers.value.isEmpty()) {
            Text(
                text = stringResource(R.string.join_request_pick_approver_empty),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            // The height cap makes a long match list scroll within 260 dp instead of stretching
            // the picker.
            LazyColumn(modifier = Modifier.heightIn(max = 260.dp)) {
                // Keys must be unique within the list, so two users with the same jid would make
                // Compose throw; keying by jid also keeps each row's state with its user as the
                // query filters the list.
                items(approvers.value, key = { it.jid }) { user ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { model.sendJoinRequest(user) }
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A blank or whitespace-only name still shows a label, so the row stays
                        // visible and tappable.
                        Text(
                            text = user.xmppName.ifBlank { "Member" },
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun GroupChatScreenPreview() {
    ChatAppTheme {
    }
}
