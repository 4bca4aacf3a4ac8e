/*
 * Supplies composable pieces for the group chat screen: a hint for picking an approver, a centered
 * loading spinner, and a preview that renders GroupChatScreen. The preview uses a sample room JID
 * and a handler that ignores every action.
 */
package cu.android.chatapp.ui.screens.group.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import cu.android.chatapp.R
import cu.android.chatapp.ui.models.ChatAction

@Composable
internal fun approverHintContent() {
    Text(
        stringResource(R.string.join_request_pick_approver_hint),
    )
}

/**
 * Drops each action, so the preview renders without side effects.
 */
private fun onChatActionIgnored(action: ChatAction) {
    // preview
}

@Composable
internal fun loadingContent(values: PaddingValues) {
    Box(
        Modifier.fillMaxSize().padding(values),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

@Composable
internal fun groupChatPreviewContent() {
    GroupChatScreen(roomJid = "test@conference.chat.example", onChatAction = ::onChatActionIgnored)
}

@Composable
fun emptyContent() {

}
