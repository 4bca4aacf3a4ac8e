/*
 * Renders a reminder message as a tinted chat card and, on demand, as a bottom sheet with the full
 * details. ReminderBubble takes title, due time and completion from the Reminder, falling back to
 * the row when it is absent. It derives a priority state that tints the card and keeps a local
 * flag that mounts ReminderDetailSheet, which wraps ReminderDetailSheetContent in a modal. The
 * card's calendar shortcut and the sheet's calendar button both go through openSystemCalendar.
 * friendlyDueLabel and formatFullDue format the same epoch-millisecond due time in the system
 * default zone, for the card and the sheet.
 */
package cu.android.chatapp.ui.conversation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.vector.ImageVector
import com.composables.icons.lucide.CalendarPlus
import com.composables.icons.lucide.FileText
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Pencil
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.model.ReminderParticipant
import cu.android.chatapp.ui.theme.AppCorner
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Message bubble for a reminder row.
 *
 * A tonal card (outgoing → primary tones, incoming → tertiary tones) whose background is tinted
 * by the reminder's priority state. The card shows the title, a due-time chip and a shortcut
 * that opens the system Calendar app; the button at the bottom opens [ReminderDetailSheet].
 */
@Composable
fun ReminderBubble(
    row: ReminderRow,
    policy: ConversationPolicy,
    reminder: Reminder?,
    participants: List<ReminderParticipant> = emptyList(),
    ownJid: String? = null,
    onRespond: ((source: ReminderRow, participation: Participation) -> Unit)?
) {
    // The reminder's title wins and the row title is only the fallback, so a bubble can render
    // before its Reminder has loaded.
    val title = reminder?.title ?: row.title
    val isCompleted = reminder?.isCompleted == true
    // With no reminder the due time is 0, so diffMs below is negative and the state is OVERDUE,
    // because isCompleted is also false in that case.
    val dueDate = reminder?.dueDate ?: 0L
    isSystemInDarkTheme()
    val colors = MaterialTheme.colorScheme
    val ctx = LocalContext.current

    // Priority state drives the bubble tint.
    val state = remember(dueDate, isCompleted) {
        // The clock is read only when dueDate or isCompleted changes, so a bubble left on screen
        // keeps its state as time passes until one of those keys changes. The when is checked top
        // to bottom, so completion beats overdue: a completed reminder that is a day late is
        // COMPLETED, not OVERDUE.
        val nowMs = System.currentTimeMillis()
        val diffMs = dueDate - nowMs
        when {
            isCompleted -> ReminderPriorityState.COMPLETED
            diffMs < 0 -> ReminderPriorityState.OVERDUE
            // 2 * 3_600_000 ms is two hours. A reminder due in 45 minutes has diffMs 2,700,000,
            // which is below 7,200,000, so it is URGENT.
            diffMs < 2 * 3_600_000L -> ReminderPriorityState.URGENT
            // 24 * 3_600_000 ms is a rolling 24-hour window, not the calendar day. A reminder due
            // in 12 hours (43,200,000 ms) is TODAY even if it falls after midnight, and anything
            // 24 hours or more away is ACTIVE.
            diffMs < 24 * 3_600_000L -> ReminderPriorityState.TODAY
            else -> ReminderPriorityState.ACTIVE
        }
    }

    // The list is destructured by position into background, foreground, accent and outline, so
    // both branches must keep the same four-entry order. The result is cached until the direction
    // or the colour scheme changes.
    val (baseBg, baseFg, baseAccent, baseOutline) = remember(row.isOutgoing, colors) {
        when {
            row.isOutgoing -> listOf(
                colors.primaryContainer,
                colors.onPrimaryContainer,
                colors.primary,
                colors.outlineVariant // outline for border
            )

            else -> listOf(
                colors.tertiaryContainer,
                colors.onTertiaryContainer,
                colors.tertiary,
                colors.outlineVariant
            )
        }
    }

    // Adjust background tint for state.
    val targetBg = when (state) {
        // Completed and overdue cards are only made more transparent; URGENT, TODAY and ACTIVE all
        // keep the base container colour, so they look the same in the tint.
        ReminderPriorityState.COMPLETED -> baseBg.copy(alpha = 0.6f)
        ReminderPriorityState.OVERDUE -> baseBg.copy(alpha = 0.8f)
        else -> baseBg
    }
    // The colour moves to the new target over 300 ms instead of jumping, for example when a
    // reminder flips to completed while the card is on screen.
    val animatedBg by animateColorAsState(
        targetBg,
        animationSpec = tween(300),
        label = "reminder_bg"
    )

    // Binds this row into the two-argument callback so the sheet only has to pass a Participation.
    // A null onRespond stays null, which tells the sheet there is no responder. The lambda is
    // rebuilt only when the row key or the callback changes.
    val onChoose: ((Participation) -> Unit)? = remember(row.stableKey, onRespond) {
        if (onRespond != null) {
            { participation: Participation -> onRespond(row, participation) }
        } else {
            null
        }
    }
    // Derived from the participant list and the local account's JID on every recomposition, then
    // handed to the sheet as the current selection.
    val myChoice = myReminderChoice(participants, ownJid)

    // The flag is local to this bubble and is not saved, so an open sheet closes if the bubble
    // leaves composition.
    var showSheet by remember { mutableStateOf(false) }

    // Outgoing bubbles are pushed to the end edge and incoming ones to the start edge, and the
    // inner Column aligns its children to the same side.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        contentAlignment = if (row.isOutgoing) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        Column(horizontalAlignment = if (row.isOutgoing) Alignment.End else Alignment.Start) {
            // Sender label for incoming messages when the policy shows senders.
            if (policy.showSender && !row.isOutgoing && row.senderName != null) {
                SenderLabel(text = row.senderName)
            }

            // Card background + border (outline border unless completed, priority-tinted background).
            val bubbleCorner = if (row.isOutgoing) SentTailShape else ReceivedTailShape
            // A completed card has no border at all, so its lighter 0.6-alpha background is its
            // only frame. Every other state gets a 1 dp outline in the outlineVariant colour.
            val borderColor = when {
                isCompleted -> null // No border for completed (using background tint instead)
                else -> BorderStroke(1.dp, baseOutline)
            }

            // The width is capped by CardMaxWidth, and the shape picks the tail side from the
            // message direction.
            Card(
                modifier = Modifier.widthIn(max = CardMaxWidth),
                shape = bubbleCorner,
                colors = CardDefaults.cardColors(
                    containerColor = animatedBg
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                border = borderColor
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    // Reminder title in a soft rounded strip, with the due-time chip and
                    // the calendar shortcut below it.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                MaterialTheme.colorScheme.outline.copy(alpha = 0.1f),
                                AppCorner.pill
                            )
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A 32 dp badge that swaps the bell for a check mark when the reminder is
                        // completed.
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .clip(AppCorner.bar)
                                .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.15f)),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = if (isCompleted) Icons.Filled.Check else Icons.Filled.Notifications,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = MaterialTheme.colorScheme.onBackground
                            )
                        }

                        // Title
                        Column(
                            modifier = Modifier.weight(1f),
                        ) {
                            // A completed title is struck through and dimmed to 60 % alpha, and
                            // long titles stop at two lines with an ellipsis.
                            Text(
                                text = title,
                                style = MaterialTheme.typography.titleMedium,
                                color = if (isCompleted) baseFg.copy(alpha = 0.6f) else baseFg,
                                fontWeight = FontWeight.SemiBold,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                textDecoration = if (isCompleted) TextDecoration.LineThrough else TextDecoration.None
                            )
                            Spacer(Modifier.height(2.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Surface(
                                    shape = AppCorner.bar,
                                    color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f),
                                    contentColor = baseFg.copy(alpha = 0.85f)
                                ) {
                                    Row(
                                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Icon(
                                            imageVector = Icons.Filled.Schedule,
                                            contentDescription = null,
                                            modifier = Modifier.size(14.dp),
                                            tint = baseFg.copy(alpha = 0.7f)
                                        )
                                        // Shows a relative day plus the time, for example the
                                        // tomorrow label followed by " • 09:05", computed by
                                        // friendlyDueLabel.
                                        Text(
                                            text = friendlyDueLabel(dueDate),
                                            style = MaterialTheme.typography.labelSmall,
                                            color = baseFg.copy(alpha = 0.85f),
                                            fontWeight = FontWeight.SemiBold,
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis
                                        )
                                    }
                                }
                                // Opens the calendar's insert screen straight from the card,
                                // without opening the sheet. It passes the same title, notes,
                                // place and start time as the sheet's calendar button.
                                IconButton(
                                    onClick = {
                                        openSystemCalendar(ctx, title, reminder?.description, reminder?.location, dueDate)
                                    },
                                    modifier = Modifier.size(28.dp)
                                ) {
                                    Icon(
                                        imageVector = Lucide.CalendarPlus,
                                        contentDescription = null,
                                        modifier = Modifier.size(16.dp)
                                    )
                                }
                            }
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    HorizontalDivider(color = baseOutline.copy(alpha = 0.6f))
                    Spacer(Modifier.height(12.dp))
                    // This is the only way into the detail sheet. It sets the flag that the block
                    // after the Box reads.
                    TextButton(
                        onClick = { showSheet = true },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.textButtonColors(contentColor = baseAccent)
                    ) {
                        Text(stringResource(R.string.reminder_label))
                    }
                }
            }
        }
    }

    // The sheet is composed outside the bubble's layout and only while the flag is set. onDismiss
    // clears the flag, which removes the sheet from composition.
    if (showSheet) {
        ReminderDetailSheet(
            title = title,
            dueDate = dueDate,
            isCompleted = isCompleted,
            description = reminder?.description,
            location = reminder?.location,
            participants = participants,
            myChoice = myChoice,
            onChoose = onChoose,
            onEdit = {
                openSystemCalendar(ctx, title, reminder?.description, reminder?.location, dueDate)
            },
            onDismiss = { showSheet = false }
        )
    }
}

/**
 * One labelled line in the sheet's info card: an icon, a small dimmed label over a value of up to
 * two lines, and an optional trailing icon.
 */
@Composable
private fun ReminderDetailRow(
    icon: ImageVector,
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    trailingIcon: ImageVector? = null,
    onClick: (() -> Unit)? = null,
) {
    val colors = MaterialTheme.colorScheme
    // The row becomes clickable only when a handler is given. Because the padding comes after
    // clickable, the extra 2 dp sits inside the touch area and takes the ripple too.
    val tappable = if (onClick != null) {
        Modifier.clickable { onClick() }.padding(vertical = 2.dp)
    } else {
        Modifier
    }
    // The caller's modifier comes first and the tap behaviour is chained after it, so outer
    // padding from the caller stays outside the clickable area.
    Row(
        modifier = modifier.fillMaxWidth().then(tappable),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.Start) {
            Text(
                text = label,
                style = MaterialTheme.typography.labelSmall,
                color = colors.onSurface.copy(alpha = 0.6f)
            )
            Text(
                text = value,
                style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 21.sp),
                color = colors.onSurface,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The trailing icon is only a visual hint at 40 % alpha; the click is handled by the whole
        // row, not by the icon.
        if (trailingIcon != null) {
            Icon(
                imageVector = trailingIcon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colors.onSurface.copy(alpha = 0.4f)
            )
        }
    }
}

/**
 * A pill that shows a choice label with its count, for example "Yes (3)". It is filled with
 * primary when selected and tinted with primary at 8 % alpha otherwise.
 */
@Composable
private fun ReminderChoiceChip(
    label: String,
    count: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.colorScheme
    // The text colour below switches with the background so the selected state keeps contrast:
    // onPrimary on primary, primary on the pale tint.
    val bg = when {
        isSelected -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)
    }
    val fg = when {
        isSelected -> colors.onPrimary
        else -> MaterialTheme.colorScheme.primary
    }

    Box(
        modifier = modifier
            .clip(AppCorner.pill)
            .background(bg)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center
    ) {
        // Both label and count share one line, and the ellipsis trims the end, so a long label can
        // hide the count.
        Text(
            "$label ($count)",
            color = fg,
            style = MaterialTheme.typography.labelSmall,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Bottom sheet that opens from a reminder card: header icon + "REMINDER" eyebrow + large title
 * + completed badge, then an info card with DATE & TIME / LOCATION / NOTES rows, and a
 * two-button action row (a disabled Edit button announcing it is coming soon, and
 * Add to calendar).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ReminderDetailSheet(
    title: String,
    dueDate: Long,
    isCompleted: Boolean,
    description: String?,
    location: String?,
    participants: List<ReminderParticipant>,
    myChoice: Participation?,
    onChoose: ((Participation) -> Unit)?,
    onEdit: () -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open fully expanded, without the half-height stop.
    // Dismissing by drag or by tapping the scrim calls onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        ReminderDetailSheetContent(
            title = title,
            dueDate = dueDate,
            isCompleted = isCompleted,
            description = description,
            location = location,
            participants = participants,
            myChoice = myChoice,
            onChoose = onChoose,
            onEdit = onEdit,
            onDismiss = onDismiss
        )
    }
}

/**
 * The sheet body is kept apart from the modal, which lets the preview below render it inside a
 * plain Box.
 */
@Composable
internal fun ReminderDetailSheetContent(
    title: String,
    dueDate: Long,
    isCompleted: Boolean,
    description: String?,
    location: String?,
    participants: List<ReminderParticipant>,
    myChoice: Participation?,
    onChoose: ((Participation) -> Unit)?,
    onEdit: () -> Unit,
    onDismiss: () -> Unit
) {
    val ctx = LocalContext.current
    val colors = MaterialTheme.colorScheme
    // The column scrolls, so a long title and notes stay reachable on short screens. The
    // horizontal padding is applied before the bottom padding, and together they give 20 dp on the
    // sides and 24 dp at the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Header: icon badge + REMINDER eyebrow + title, then optional COMPLETED pill
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(AppCorner.bar)
                    .background(MaterialTheme.colorScheme.primary),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    if (isCompleted) Icons.Filled.Check else Icons.Filled.Notifications,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = MaterialTheme.colorScheme.background
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    stringResource(R.string.reminder_label),
                    style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 1.sp),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    title,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.onSurface,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // The completed pill is only added for completed reminders, so the info card moves up when
        // it is absent.
        if (isCompleted) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(colors.outline.copy(alpha = 0.12f))
                    .padding(horizontal = 8.dp, vertical = 3.dp)
            ) {
                Text(
                    stringResource(R.string.reminder_completed),
                    style = MaterialTheme.typography.labelSmall,
                    color = colors.outline,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Info card
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(colors.onSurface.copy(alpha = 0.05f))
                .padding(14.dp)
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                ReminderDetailRow(
                    icon = Icons.Outlined.CalendarMonth,
                    label = stringResource(R.string.reminder_field_datetime),
                    value = formatFullDue(dueDate)
                )
                // The location row exists only when a location is set. The date row above is
                // always present, even when the due time is 0.
                if (location != null) {
                    val isUrl = location.startsWith("http://") || location.startsWith("https://")
                    ReminderDetailRow(
                        icon = Icons.Outlined.LocationOn,
                        label = stringResource(R.string.reminder_field_location),
                        value = location,
                        trailingIcon = Icons.AutoMirrored.Filled.OpenInNew,
                        onClick = {
                            // Plain text locations are handed to a maps app as a geo query.
                            val target = if (isUrl) location else "geo:0,0?q=" + android.net.Uri.encode(location)
                            try {
                                // For plain text, "Main St 5" becomes "geo:0,0?q=Main%20St%205",
                                // which asks a maps app to search at no fixed point. If no app
                                // handles the intent, the exception is swallowed and the tap does
                                // nothing.
                                ctx.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(target)))
                            } catch (_: ActivityNotFoundException) {
                            }
                        }
                    )
                }
                // isNullOrBlank also smart-casts description to a non-null String for the value
                // below. Notes made only of whitespace are hidden like missing ones.
                if (!description.isNullOrBlank()) {
                    ReminderDetailRow(
                        icon = Lucide.FileText,
                        label = stringResource(R.string.reminder_field_description),
                        value = description
                    )
                }
            }
        }

        // Action buttons
        Spacer(Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both strings are resolved here, in composable scope, because the semantics lambda
            // below is not composable and cannot call stringResource.
            val editComing = stringResource(R.string.reminder_action_edit)
            val comingSoon = stringResource(R.string.reminder_action_edit_soon)
            // The button is disabled and its onClick is empty. The merged content description
            // reads both strings joined by a dash, so screen readers announce the label and the
            // coming-soon note together.
            Button(
                onClick = {},
                modifier = Modifier
                    .weight(1f)
                    .semantics { contentDescription = "$editComing — $comingSoon" },
                enabled = false,
                shape = AppCorner.bar,
                colors = ButtonDefaults.buttonColors(
                    disabledContainerColor = colors.onSurface.copy(alpha = 0.06f),
                    disabledContentColor = colors.onSurface.copy(alpha = 0.5f)
                )
            ) {
                Icon(Lucide.Pencil, contentDescription = null, modifier = Modifier.size(14.dp))
                Spacer(Modifier.width(6.dp))
                Text(
                    editComing,
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // Despite the parameter name, this is the add-to-calendar action. In ReminderBubble it
            // is wired to openSystemCalendar with the reminder's own fields.
            Button(
                onClick = onEdit,
                modifier = Modifier.weight(1f),
                shape = AppCorner.bar,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                )
            ) {
                Icon(
                    Lucide.CalendarPlus,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = MaterialTheme.colorScheme.background
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    stringResource(R.string.reminder_action_add_calendar),
                    color = colors.background,
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Both formatters are built once, with the default locale as it is when this file's properties are
 * first initialized, so a later locale change is not picked up. HH gives a 24-hour clock, for
 * example 21:05.
 */
private val ReminderTimeFmt: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
/**
 * The day and month form, used only for dates other than yesterday, today and tomorrow. In an
 * English locale it gives something like "5 Mar".
 */
private val ReminderDayMonthFmt: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM", Locale.getDefault())

/**
 * Uses the localized FULL date style, with weekday and year, plus the SHORT time style, so the 12-
 * or 24-hour form follows the locale. The two are joined as "<date> • <time>".
 */
private fun formatFullDue(due: Long): String {
    val zdt = Instant.ofEpochMilli(due).atZone(ZoneId.systemDefault())
    val date = zdt.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
    val time = zdt.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    return "$date • $time"
}

/**
 * Turns a due time into "<day> • HH:mm", where day is today, tomorrow, yesterday or a "d MMM"
 * date, for the card's chip.
 */
@Composable
private fun friendlyDueLabel(due: Long): String {
    val todayLabel = stringResource(R.string.reminder_state_today)
    val tomorrowLabel = stringResource(R.string.reminder_due_tomorrow)
    val yesterdayLabel = stringResource(R.string.reminder_due_yesterday)
    // The string lookups stay outside remember because they must run during composition. The
    // result is cached by due time and by the three labels, so it is not recomputed when midnight
    // passes.
    return remember(due, todayLabel, tomorrowLabel, yesterdayLabel) {
        val zdt = Instant.ofEpochMilli(due).atZone(ZoneId.systemDefault())
        // LocalDate.now() uses the system default zone, the same zone as zdt, so both dates
        // compare on one calendar. A due time at 00:30 tomorrow local time shows the tomorrow
        // label.
        val today = LocalDate.now()
        val date = zdt.toLocalDate()
        val time = zdt.format(ReminderTimeFmt)
        // Only exact date matches get a word. A due time two days away falls to the "d MMM"
        // branch, as does any date in another year.
        val dayLabel = if (date == today) {
            todayLabel
        } else if (date == today.plusDays(1)) {
            tomorrowLabel
        } else if (date == today.minusDays(1)) {
            yesterdayLabel
        } else {
            zdt.format(ReminderDayMonthFmt)
        }
        "$dayLabel • $time"
    }
}

/**
 * Opens the device's calendar app on a prefilled new-event screen. Null notes or place go in as
 * null extras, and only the begin time is set, so the calendar app chooses the end.
 */
private fun openSystemCalendar(
    ctx: Context,
    title: String,
    description: String?,
    location: String?,
    dueDate: Long
) {
    // ACTION_INSERT on the Events content URI asks the calendar app to show its own editor, so
    // nothing is written until the user saves there.
    val intent = Intent(Intent.ACTION_INSERT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, title)
        .putExtra(CalendarContract.Events.DESCRIPTION, description)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dueDate)
    // With no calendar app installed, startActivity throws ActivityNotFoundException, which is
    // ignored, so the tap has no visible effect.
    try {
        ctx.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
    }
}

/**
 * Draws one bubble for each priority state plus an incoming bubble with responses, in light and
 * dark themes.
 */
@PreviewLightDark
@Composable
private fun ReminderBubblePreview() = MaterialTheme {
    val now = System.currentTimeMillis()
    // Builds a row for a message sent at ts. The day field is that moment's local date in ISO
    // form, and senderName is null, so no sender label is drawn.
    fun row(id: String, out: Boolean, ts: Long) = ReminderRow(
        id = "r_$id",
        title = id,
        senderJid = if (out) "you@c.us" else "alice@c.us",
        senderName = null,
        isOutgoing = out,
        day = java.time.Instant.ofEpochMilli(ts).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString(),
    )

    // Due times are offsets from the preview's own clock reading, so the bubble's state depends on
    // that offset. The bubble reads the clock again a moment later.
    fun rem(id: String, title: String, dueOffsetMs: Long, completed: Boolean = false) = Reminder(
        id = id,
        chatId = "chat@c.us",
        createdByJid = "you@c.us",
        title = title,
        dueDate = now + dueOffsetMs,
        isCompleted = completed,
        description = null,
        location = null
    )

    val activeRow = row("active", true, now - 1_800_000L)
    // The offset is 12 × 3,600,000 = 43,200,000 ms, which is under 24 hours, so this "active" row
    // renders in the TODAY state.
    val activeRem = rem("p21", "Book flights", 12 * 3_600_000L)

    val todayRow = row("today_out", true, now - 3_600_000L)
    val todayRem = rem("p22", "Call dentist", 8 * 3_600_000L)

    val urgentRow = row("urgent_out", true, now - 600_000L)
    // The offset is 45 × 60 × 1000 = 2,700,000 ms, which is below the two-hour limit, so the state
    // is URGENT.
    val urgentRem = rem("p23", "Send invoice", 45 * 60 * 1000L)

    val overdueRow = row("overdue_out", true, now - 5_400_000L)
    // The negative offset of three hours makes diffMs negative, so the state is OVERDUE.
    val overdueRem = rem("p24", "Submit expenses", -3 * 3_600_000L)

    val completedRow = row("completed_out", true, now - 7_200_000L)
    val completedRem = rem("p25", "Book flights", -86_400_000L, completed = true)

    val receivedRow = row("received_in", false, now - 1_800_000L)
    // The offset is exactly 7,200,000 ms. The bubble reads the clock again later, so diffMs is at
    // or just below the limit. It is URGENT unless both reads fall in the same millisecond, in
    // which case it is TODAY.
    val receivedRem = rem("p26", "Standup at 9", 2 * 3_600_000L)

    // Three peer responses plus one entry whose JID matches the ownJid passed below, so the bubble
    // has its own account's entry among the participants.
    val peers = listOf(
        ReminderParticipant(reminderId = "p26", jid = "alice@c.us", participation = Participation.YES, respondedAt = now - 120_000L),
        ReminderParticipant(reminderId = "p26", jid = "bob@c.us", participation = Participation.NO, respondedAt = now - 60_000L),
        ReminderParticipant(reminderId = "p26", jid = "carol@c.us", participation = Participation.MAYBE, respondedAt = now - 30_000L),
        ReminderParticipant(reminderId = "p26", jid = "you@c.us", participation = Participation.YES, respondedAt = now - 90_000L)
    )

    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(8.dp)) {
        item { ReminderBubble(activeRow, ConversationPolicy.ONE_TO_ONE, activeRem, onRespond = null) }
        item { ReminderBubble(todayRow, ConversationPolicy.ONE_TO_ONE, todayRem, onRespond = null) }
        item { ReminderBubble(urgentRow, ConversationPolicy.ONE_TO_ONE, urgentRem, onRespond = null) }
        item { ReminderBubble(overdueRow, ConversationPolicy.ONE_TO_ONE, overdueRem, onRespond = null) }
        item { ReminderBubble(completedRow, ConversationPolicy.ONE_TO_ONE, completedRem, onRespond = null) }
        item { ReminderBubble(receivedRow, ConversationPolicy.ONE_TO_ONE, receivedRem, onRespond = null) }
        // Incoming bubble with participants.
        item {
            // The only bubble with a non-null onRespond, so its sheet receives a choice callback.
            // The callback ignores its arguments.
            ReminderBubble(
                row = receivedRow,
                policy = ConversationPolicy.ONE_TO_ONE,
                reminder = receivedRem,
                participants = peers,
                ownJid = "you@c.us",
                onRespond = { _, _ -> }
            )
        }
    }
}

/**
 * Renders the sheet body without the modal, centred in a full-size Box, in light and dark themes.
 */
@PreviewLightDark
@Composable
private fun ReminderDetailSheetPreview() = MaterialTheme {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The location has no http prefix, so tapping it would build a geo query. The non-blank
        // notes make the notes row appear, and the null onChoose passes no choice callback.
        ReminderDetailSheetContent(
            title = "Send invoice to client",
            dueDate = System.currentTimeMillis() + 600_000L,
            isCompleted = false,
            description = "Reference: INV-0001. Send PDF copy.",
            location = "Send document via email",
            participants = listOf(
                ReminderParticipant(reminderId = "p26", jid = "alice@c.us", participation = Participation.YES, respondedAt = System.currentTimeMillis() - 120_000L)
            ),
            myChoice = null,
            onChoose = null,
            onEdit = {},
            onDismiss = {}
        )
    }
}
