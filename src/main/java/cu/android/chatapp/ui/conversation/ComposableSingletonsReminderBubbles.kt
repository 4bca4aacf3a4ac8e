/*
 * Holds reusable composable lambdas for reminder messages: small calendar and "more details" slot
 * contents, a bottom-sheet drag handle, and two previews. Both previews read the current time
 * while composing, set the due date one hour ahead and attach three participants who answered YES,
 * NO and MAYBE. The first preview feeds these into ReminderBubble through a ReminderRow. The
 * second shows the same replies in ReminderDetailSheetContent inside a Surface shaped like a
 * sheet. All callbacks in both previews are empty, so choosing, editing or dismissing has no
 * effect.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EventAvailable
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.model.ReminderParticipant

/**
 * A 16dp calendar icon tinted onBackground. Its content description comes from a string resource,
 * so accessibility services still announce the add-to-calendar action even when no visible text
 * sits beside it.
 */
internal val reminderActionLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.EventAvailable,
        contentDescription = stringResource(R.string.reminder_action_add_calendar),
        modifier = Modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.onBackground
    )
}

/**
 * The RowScope receiver means this lambda can only be invoked inside a Row, which places the label
 * and the arrow side by side. The text is held to one line and ends in an ellipsis when space runs
 * out. The arrow's content description is null because the text already names the action.
 */
internal val reminderMoreDetailsLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.reminder_action_more_details),
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.onBackground,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
    Icon(
        imageVector = Icons.Default.ExpandMore,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.onBackground
    )
}

/**
 * BottomSheetDefaults.DragHandle is experimental Material3 API, so the opt-in is required to call
 * it. Holding it as a lambda value lets it be passed wherever a drag-handle slot expects a
 * composable.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val reminderDragHandleLambda: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}

/**
 * With now taken from System.currentTimeMillis, the due date is now + 3_600_000 ms, exactly one
 * hour later. The value is not remembered, so each recomposition moves it forward. The reminder,
 * the row and every participant share the id "r1". The bubble is shown under ONE_TO_ONE policy
 * even though three participants replied.
 */
internal val reminderBubblesPreviewLambda: @Composable () -> Unit = {
    val now = System.currentTimeMillis()
    val reminder = Reminder(
        id = "r1",
        chatId = "chat1",
        title = "Reunión de Diseño UI/UX",
        description = "Discutir los nuevos Slices del chat foundation.",
        dueDate = now + 3_600_000L,
        createdByJid = "me@server",
        location = "Sala de Juntas 4 / Google Meet"
    )

    val participants = listOf(
        ReminderParticipant(
            reminderId = "r1",
            jid = "me@server",
            participation = Participation.YES,
            respondedAt = now
        ),
        ReminderParticipant(
            reminderId = "r1",
            jid = "peer@server",
            participation = Participation.NO,
            respondedAt = now
        ),
        ReminderParticipant(
            reminderId = "r1",
            jid = "other@server",
            participation = Participation.MAYBE,
            respondedAt = now
        )
    )

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ownJid matches both createdByJid and the YES participant, so this shows the user's own
        // reminder already accepted, with one NO and one MAYBE reply.
        ReminderBubble(
            row = ReminderRow(
                id = "r1",
                title = reminder.title,
                senderJid = "me@server",
                senderName = "Yo",
                isOutgoing = true,
                day = "2026-08-22"
            ),
            policy = ConversationPolicy.ONE_TO_ONE,
            reminder = reminder,
            participants = participants,
            ownJid = "me@server",
            onRespond = { row, participation ->

            }
        )
    }
}

/**
 * The participant arguments are positional: reminderId, jid, participation, respondedAt. Rounding only the top corners gives the Surface a bottom-sheet
 * outline.
 */
internal val reminderDetailSheetPreviewLambda: @Composable () -> Unit = {
    val now = System.currentTimeMillis()
    val participants = listOf(
        ReminderParticipant("r1", "me@server", Participation.YES, now),
        ReminderParticipant("r1", "peer@server", Participation.NO, now),
        ReminderParticipant("r1", "other@server", Participation.MAYBE, now)
    )

    androidx.compose.material3.Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = androidx.compose.foundation.shape.RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        // myChoice is set to YES to match the "me@server" entry in participants.
        ReminderDetailSheetContent(
            title = "Reunión de Diseño UI/UX",
            dueDate = now + 3_600_000L,
            isCompleted = false,
            description = "Discutir los nuevos Slices del chat foundation y revisar los flujos de recordatorios.",
            location = "Sala de Juntas 4 / Google Meet",
            participants = participants,
            myChoice = Participation.YES,
            onChoose = {

            },
            onEdit = {

            },
            onDismiss = {

            }
        )
    }
}
