/*
 * Renders fixed sets of call bubbles, each a CallBubble given a row from previewCallRow, a
 * ConversationPolicy and the same currentJid "me@x", stacked in a padded, start-aligned Column.
 * The composables share no state and need no call order, and each builds its rows afresh on every
 * composition. The sets vary direction, video flag, duration and policy so the bubble variants sit
 * side by side. Two of the sets also pass an explicit time label.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Being an internal object, these composables are visible across the module but not outside it.
 */
internal object CallBubblesPreviewSingletons {

    /**
     * Shows four one-to-one bubbles covering every mix of outgoing or incoming with audio or
     * video, each with its own timeLabel rising one minute per row from 09:15 to 09:18.
     */
    @Composable
    fun previewTimedCallBubbles() {
        // The 12.dp padding and 8.dp spacing recur in every Column here except
        // previewUnnamedCallBubbles, which spaces its bubbles 12.dp apart.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Every call in this object passes isIncoming and isOutgoing as opposites, so no row
            // sets both flags or neither.
            CallBubble(
                row = previewCallRow("out-audio", duration = 90L, isVideo = false, isIncoming = false, isOutgoing = true, timeLabel = "09:15"),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
            CallBubble(
                row = previewCallRow("in-audio", duration = 90L, isVideo = false, isIncoming = true, isOutgoing = false, timeLabel = "09:16"),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
            // The video rows use duration 0L while the audio rows use 90L, so in this set a
            // nonzero duration appears only with audio.
            CallBubble(
                row = previewCallRow("out-video", duration = 0L, isVideo = true, isIncoming = false, isOutgoing = true, timeLabel = "09:17"),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
            CallBubble(
                row = previewCallRow("in-video", duration = 0L, isVideo = true, isIncoming = true, isOutgoing = false, timeLabel = "09:18"),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
        }
    }

    /**
     * Lists eight bubbles without a timeLabel, relying on previewCallRow's default for it; ids c1
     * to c8 are distinct within the set.
     */
    @Composable
    fun previewCallBubblesList() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The first four rows are incoming and step through audio and video with a nonzero and
            // then a zero duration: c1 audio 60L, c2 video 125L, c3 audio 0L, c4 video 0L.
            CallBubble(
                row = previewCallRow("c1", duration = 60L, isVideo = false, isIncoming = true, isOutgoing = false),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
            CallBubble(
                row = previewCallRow("c2", duration = 125L, isVideo = true, isIncoming = true, isOutgoing = false),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
            CallBubble(
                row = previewCallRow("c3", duration = 0L, isVideo = false, isIncoming = true, isOutgoing = false),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
            CallBubble(
                row = previewCallRow("c4", duration = 0L, isVideo = true, isIncoming = true, isOutgoing = false),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
            // Rows c5 to c7 are outgoing: c5 audio 300L, c6 video 3665L and c7 audio 0L. No
            // outgoing video row has a zero duration. Of all the values here, 3665 is the only one
            // above 3600.
            CallBubble(
                row = previewCallRow("c5", duration = 300L, isVideo = false, isIncoming = false, isOutgoing = true),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
            // Duration en horas
            CallBubble(
                row = previewCallRow("c6", duration = 3665L, isVideo = true, isIncoming = false, isOutgoing = true),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
            // The row after this one, c8, is incoming audio with duration 45L and is the only row
            // in this set built with ConversationPolicy.GROUP.
            CallBubble(
                row = previewCallRow("c7", duration = 0L, isVideo = false, isIncoming = false, isOutgoing = true),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
            // Grupo
            CallBubble(
                row = previewCallRow("c8", duration = 45L, isVideo = false, isIncoming = true, isOutgoing = false),
                policy = ConversationPolicy.GROUP,
                currentJid = "me@x",
            )
        }
    }

    /**
     * Lays out the same eight rows with one call per line, so the two sets only match while both
     * are edited together.
     */
    @Composable
    fun previewCallBubblesRoster() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Mismo conjunto que previewCallBubblesList
            CallBubble(row = previewCallRow("c1", duration = 60L, isVideo = false, isIncoming = true, isOutgoing = false), policy = ConversationPolicy.ONE_TO_ONE, currentJid = "me@x")
            CallBubble(row = previewCallRow("c2", duration = 125L, isVideo = true, isIncoming = true, isOutgoing = false), policy = ConversationPolicy.ONE_TO_ONE, currentJid = "me@x")
            CallBubble(row = previewCallRow("c3", duration = 0L, isVideo = false, isIncoming = true, isOutgoing = false), policy = ConversationPolicy.ONE_TO_ONE, currentJid = "me@x")
            CallBubble(row = previewCallRow("c4", duration = 0L, isVideo = true, isIncoming = true, isOutgoing = false), policy = ConversationPolicy.ONE_TO_ONE, currentJid = "me@x")
            CallBubble(row = previewCallRow("c5", duration = 300L, isVideo = false, isIncoming = false, isOutgoing = true), policy = ConversationPolicy.ONE_TO_ONE, currentJid = "me@x")
            CallBubble(row = previewCallRow("c6", duration = 3665L, isVideo = true, isIncoming = false, isOutgoing = true), policy = ConversationPolicy.ONE_TO_ONE, currentJid = "me@x")
            CallBubble(row = previewCallRow("c7", duration = 0L, isVideo = false, isIncoming = false, isOutgoing = true), policy = ConversationPolicy.ONE_TO_ONE, currentJid = "me@x")
            // GROUP is the only policy other than ONE_TO_ONE used anywhere in the object, and it
            // is given only to the c8 rows.
            CallBubble(row = previewCallRow("c8", duration = 45L, isVideo = false, isIncoming = true, isOutgoing = false), policy = ConversationPolicy.GROUP, currentJid = "me@x")
        }
    }

    /**
     * The two rows differ only in direction; both are audio with duration 45L, so any difference
     * between the bubbles comes from isIncoming and isOutgoing alone. Both rows omit the id, so
     * they share the same id.
     */
    @Composable
    fun previewUnnamedCallBubbles() {
        // Sin id explícito: usa el valor por defecto de previewCallRow.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            CallBubble(
                row = previewCallRow(duration = 45L, isVideo = false, isIncoming = false, isOutgoing = true),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
            CallBubble(
                row = previewCallRow(duration = 45L, isVideo = false, isIncoming = true, isOutgoing = false),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
        }
    }

    // ── CallBubble previews ───────────────────────────────────────────────────

    @Composable
    fun previewTimedCallBubblesAlt() {
        // Repeats previewTimedCallBubbles with identical rows, policy and layout, so a change to
        // one is not reflected in the other.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            CallBubble(
                row = previewCallRow("out-audio", duration = 90L, isVideo = false, isIncoming = false, isOutgoing = true, timeLabel = "09:15"),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
            CallBubble(
                row = previewCallRow("in-audio", duration = 90L, isVideo = false, isIncoming = true, isOutgoing = false, timeLabel = "09:16"),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
            CallBubble(
                row = previewCallRow("out-video", duration = 0L, isVideo = true, isIncoming = false, isOutgoing = true, timeLabel = "09:17"),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
            // This final incoming video row has duration 0L, like the outgoing video row above it.
            CallBubble(
                row = previewCallRow("in-video", duration = 0L, isVideo = true, isIncoming = true, isOutgoing = false, timeLabel = "09:18"),
                policy = ConversationPolicy.ONE_TO_ONE,
                currentJid = "me@x",
            )
        }
    }

}
