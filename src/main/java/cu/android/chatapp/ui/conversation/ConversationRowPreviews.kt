/*
 * Previews two message bubbles stacked in a padded column with 8dp gaps: an incoming group message
 * from another participant that carries a link span, and an outgoing message that quotes it
 * through its reply fields. Both bubbles use ConversationPolicy.GROUP with isGroup set to true,
 * and both pass false as the third positional argument to MessageBubble.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Both rows take their timestamp from the current clock, so it changes on each render while the
 * shown labels stay fixed. The second row's replyToId and replyToSenderJid equal the first row's
 * id and senderJid, so its quote points back to the bubble above. Its replyToBody is only the
 * opening part of that bubble's text. The outgoing row leaves senderName null.
 */
@Preview
@Composable
private fun ConversationRowLinkPreview() {
    // timeLabel and day are fixed strings and are not derived from timestamp.
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Mensaje entrante (de otro participante) con un enlace.
        MessageBubble(
            row = MessageRow(
                id = "msg_1",
                body = "¡Hola! ¿Cómo estás? Echa un vistazo a https://developer.android.com",
                senderJid = "peer@xmpp.server",
                senderName = "María",
                timestamp = System.currentTimeMillis(),
                status = "READ",
                isGroup = true,
                isOutgoing = false,
                isRetracted = false,
                retractedBy = null,
                isRetractedByModerator = false,
                timeLabel = "10:42",
                links = listOf(LinkSpan(start = 35, end = 63, url = "https://developer.android.com")),
                day = "2026-08-22",
            ),
            policy = cu.android.chatapp.ui.conversation.ConversationPolicy.GROUP,
            false,
        )

        // Mensaje saliente (propio), citando al anterior.
        MessageBubble(
            row = MessageRow(
                id = "msg_2",
                body = "¡Todo genial por aquí! Revisando la documentación de Jetpack Compose.",
                senderJid = "me@xmpp.server",
                senderName = null,
                timestamp = System.currentTimeMillis(),
                status = "SENT",
                isGroup = true,
                isOutgoing = true,
                isRetracted = false,
                retractedBy = null,
                isRetractedByModerator = false,
                timeLabel = "10:43",
                replyToId = "msg_1",
                replyToSenderJid = "peer@xmpp.server",
                replyToSenderName = "María",
                replyToBody = "¡Hola! ¿Cómo estás?",
                day = "2026-08-22",
            ),
            policy = cu.android.chatapp.ui.conversation.ConversationPolicy.GROUP,
            false,
        )
    }
}
