/*
 * Builds sample call rows and registers Compose previews that draw call bubbles inside
 * ChatAppTheme. previewCallRow gives every CallRow field a default, so a sample names only what
 * differs. It also derives the caller and callee JIDs from isOutgoing. Each preview wraps one
 * CallBubblesPreviewSingletons call in the theme, and darkTheme picks dark or light.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import cu.android.chatapp.ui.theme.ChatAppTheme

/**
 * isIncoming and isOutgoing are not tied to each other, so passing only isOutgoing = true leaves
 * isIncoming true. senderName is never passed and stays null.
 */
internal fun previewCallRow(
    id: String = "call-1",
    duration: Long = 0L,
    isVideo: Boolean = false,
    isIncoming: Boolean = true,
    isOutgoing: Boolean = false,
    timeLabel: String = "18:40",
    day: String = "2026-09-03",
    // The local user is the caller of outgoing calls and the callee of incoming ones.
    callerJid: String = if (isOutgoing) "me@x" else "peer@x",
    calleeJid: String = if (isOutgoing) "peer@x" else "me@x",
): CallRow = CallRow(id, duration, isVideo, isIncoming, isOutgoing, timeLabel, day, callerJid, calleeJid)

@Preview(showBackground = true, name = "Conversation – call bubbles (dark)")
@Composable
private fun CallBubblesPreviewDark() {
    ChatAppTheme(darkTheme = true) { CallBubblesPreviewSingletons.previewCallBubblesList() }
}

@Preview(showBackground = true, name = "Conversation – call bubbles (light)")
@Composable
private fun CallBubblesPreviewLight() {
    // This light variant renders previewCallBubblesRoster, not the list that the dark variant
    // above shows.
    ChatAppTheme(darkTheme = false) { CallBubblesPreviewSingletons.previewCallBubblesRoster() }
}

@Preview(showBackground = true, name = "Conversation – outgoing/incoming calls (light)")
@Composable
private fun CallOutgoingIncomingPreviewLight() {
    ChatAppTheme(darkTheme = false) { CallBubblesPreviewSingletons.previewUnnamedCallBubbles() }
}

@Preview(showBackground = true, name = "Conversation – outgoing/incoming calls (dark)")
@Composable
private fun CallOutgoingIncomingPreviewDark() {
    ChatAppTheme(darkTheme = true) { CallBubblesPreviewSingletons.previewUnnamedCallBubbles() }
}

// Container previews

@Preview(showBackground = true, name = "CallBubbleContainer (container)")
@Composable
private fun CallBubbleContainerPreview() =
    ChatAppTheme { CallBubblesPreviewSingletons.previewTimedCallBubbles() }
