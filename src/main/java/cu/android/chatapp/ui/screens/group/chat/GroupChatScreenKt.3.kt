package cu.android.chatapp.ui.screens.group.chat

import android.Manifest
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cu.android.chatapp.R
import cu.android.chatapp.domain.media.VoiceRecorderState
import cu.android.chatapp.ui.components.permissions.SmartPermissionFlow
import cu.android.chatapp.ui.conversation.ConversationAction
import cu.android.chatapp.ui.conversation.MessageRow
import cu.android.chatapp.ui.models.ChatAction

private fun openPhotoPicker(
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    menuOpen: MutableState<Boolean>,
) {
    // The attach menu closes before the picker launches, so it is already shut when the picker
    // result returns.
    setMenuOpen(menuOpen, false)
    launcher.launch(
        PickVisualMediaRequest(),
    )
}

private fun openFilePicker(
    launcher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    menuOpen: MutableState<Boolean>,
) {
    setMenuOpen(menuOpen, false)
    launcher.launch(arrayOf("*/*"))
}

private fun createReminder(
    onAction: (ChatAction) -> Unit,
    reminderText: String,
    menuOpen: MutableState<Boolean>,
) {
    setMenuOpen(menuOpen, false)
    onAction(ChatAction.CreateReminder(reminderText))
}

private fun createPoll(
    onAction: (ChatAction) -> Unit,
    pollQuestion: String,
    menuOpen: MutableState<Boolean>,
) {
    setMenuOpen(menuOpen, false)
    onAction(ChatAction.CreatePoll(pollQuestion))
}

private fun handleChatAction(
    onAction: (ChatAction) -> Unit,
    voiceRecorderState: VoiceRecorderState,
    onStopVoiceRecording: () -> Unit,
    permissionFlow: SmartPermissionFlow,
    menuOpen: MutableState<Boolean>,
    startVoiceRecording: () -> Unit,
    action: ChatAction,
) {
    when (action) {
        is ChatAction.AttachClick -> setMenuOpen(menuOpen, !isMenuOpen(menuOpen))
        is ChatAction.VoiceMessageClick -> {
            // Tapping the voice button toggles recording: it stops while RECORDING, and otherwise
            // recording starts only from the onGranted callback after RECORD_AUDIO is granted.
            if (voiceRecorderState == VoiceRecorderState.RECORDING) {
                onStopVoiceRecording()
            } else {
                permissionFlow.request(
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    onGranted = { runCallback(startVoiceRecording) },
                )
            }
        }

        is ChatAction.SendMessage -> onAction(action)
        else -> onAction(action)
    }
}

private fun runCallback(callback: () -> Unit) = callback()

private fun updateDraft(
    onAction: (ChatAction) -> Unit,
    value: String,
) {
    onAction(ChatAction.UpdateDraft(value))
}

private fun setInputHeight(
    inputHeight: MutableState<androidx.compose.ui.unit.Dp>,
    height: Dp,
) {
    inputHeight.value = height
}

private fun cancelComposer(onComposerAction: (ConversationAction) -> Unit) {
    onComposerAction(ConversationAction.CancelComposer)
}

@Composable
private fun RowScope.joinLabel(
    isLoading: Boolean,
    joinRequested: Boolean,
    requestSent: Boolean,
) {
    // The spinner shows while loading or once a join is requested, independent of requestSent,
    // which only picks the label text.
    if (isLoading || joinRequested) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp,
        )
        Spacer(modifier = Modifier.size(8.dp))
    }
    Text(
        text =
            if (requestSent) {
                stringResource(R.string.join_request_state_sent)
            } else {
                stringResource(R.string.join_group)
            },
    )
}

private fun deleteSelectedMessages(
    messages: MutableState<List<MessageRow>>,
    onDeleteMessage: (String) -> Unit,
    selectedIds: MutableState<Set<String>>,
) {
    // Calls onDeleteMessage once for every row in messages, whatever the selection holds, then
    // clears the selection and the list. The list is cleared last so the loop still reads the full
    // list; an empty list makes no delete calls.
    messages.value.forEach { message -> onDeleteMessage(message.id) }
    setSelectedIds(selectedIds, emptySet())
    messages.value = emptyList()
}

private fun clearMessages(messages: MutableState<List<MessageRow>>) {
    messages.value = emptyList()
}

private fun isMenuOpen(state: MutableState<Boolean>) = state.value

private fun setMenuOpen(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun selectedIds(state: MutableState<Set<String>>) = state.value

private fun setSelectedIds(
    state: MutableState<Set<String>>,
    ids: Set<String>,
) {
    state.value = ids
}
