package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Shows two bubbles in one column: an incoming message with a link, then an outgoing reply that
 * quotes it.
 */
@Preview
@Composable
private fun ConversationRowLinkPreview() {
    // The unnamed arguments depend on MessageRow's parameter order, so reordering its parameters
    // silently changes what they mean. timeText and dateSeparatorText are fixed strings and are
    // not derived from timestampMillis.
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Mensaje entrante (de otro participante) con un enlace.
        MessageBubble(
            row = MessageRow(
                messageStanzaId = "msg_1",
                body = "¡Hola! ¿Cómo estás? Echa un vistazo a https://developer.android.com",
                senderJid = "peer@xmpp.server",
                senderDisplayName = "María",
                timestampMillis = System.currentTimeMillis(),
                status = "READ",
                true,
                isOutgoing = false,
                isEdited = false,
                null,
                isFromArchive = false,
                timeText = "10:42",
                linkSpans = listOf(LinkSpan(start = 35, end = 63, href = "https://developer.android.com")),
                dateSeparatorText = "2026-08-22",
            ),
            policy = cu.android.chatapp.ui.conversation.ConversationPolicy.GROUP,
            false,
        )

        // Mensaje saliente (propio), citando al anterior.
        MessageBubble(
            row = MessageRow(
                messageStanzaId = "msg_2",
                body = "¡Todo genial por aquí! Revisando la documentación de Jetpack Compose.",
                senderJid = "me@xmpp.server",
                senderDisplayName = null,
                timestampMillis = System.currentTimeMillis(),
                status = "SENT",
                true,
                isOutgoing = true,
                isEdited = false,
                null,
                isFromArchive = false,
                timeText = "10:43",
                readByOutgoing = true,
                replyToStanzaId = "msg_1",
                replyToJid = "peer@xmpp.server",
                replyToDisplayName = "María",
                replyToSnippet = "¡Hola! ¿Cómo estás?",
                dateSeparatorText = "2026-08-22",
            ),
            policy = cu.android.chatapp.ui.conversation.ConversationPolicy.GROUP,
            false,
        )
    }
}
