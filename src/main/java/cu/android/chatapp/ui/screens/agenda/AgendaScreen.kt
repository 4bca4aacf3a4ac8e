/*
 * Draws the agenda screen in Compose: a month calendar, the reminders of the selected day, then
 * the upcoming reminders, all read from the one uiState of AgendaViewModel. The screen only reads
 * that state; month steps and day taps go back to the view model through onMonthChange and
 * onDaySelect. The selected day's list is rebuilt from the state on each recomposition with
 * AgendaMonth.remindersOnDay, and MonthGrid uses the same call for its dots, so a dot and the
 * day's list always agree. AgendaRow turns every reminder into a tappable row that calls back with
 * the chat id and the group flag.
 */
package cu.android.chatapp.ui.screens.agenda

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.bar.StandardTopBar
import java.text.DateFormat
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale

/**
 * The reminders of every chat: a month calendar (days with reminders carry a dot; tapping a day
 * lists its reminders) above the upcoming reminders. A reminder opens its chat through
 * [onOpenChat] with the chat id and whether it is a group.
 */
@Composable
fun AgendaScreen(
    onBack: () -> Unit,
    onOpenChat: (String, Boolean) -> Unit,
    viewModel: AgendaViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // flow is not collected while the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Reminders of the selected day are plain reminders; their chat's name and whether it is a
    // group come from the chats, as for the upcoming list.
    val dayItems = state.selectedDay?.let { day ->
        AgendaMonth.remindersOnDay(day, state.monthReminders).map { r -> AgendaItem(r, state.chats[r.chatId]) }
    }.orEmpty()

    // Only the status bar insets are applied to the content, so the list can reach the bottom
    // edge.
    Scaffold(
        contentWindowInsets = WindowInsets.statusBars,
        topBar = {
            StandardTopBar(
                title = stringResource(R.string.agenda_title),
                navigationIcon = { IconButton(onClick = onBack, content = ComposableSingletonsAgendaScreenKt.backNavigationIcon) },
            )
        },
    ) { inner ->
        LazyColumn(Modifier.fillMaxSize().padding(inner)) {
            // The calendar is a list item rather than fixed above the list, so it scrolls away
            // with the reminders.
            item { MonthGrid(state, viewModel) }
            // Keys get a "day_" prefix so a reminder shown both under the selected day and under
            // upcoming has two distinct keys; LazyColumn throws on a duplicate key.
            items(dayItems, key = { "day_" + it.reminder.id }) { AgendaRow(it) { onOpenChat(it.reminder.chatId, it.isGroup) } }
            item(content = ComposableSingletonsAgendaScreenKt.upcomingHeader)
            // The empty message waits until loading ends, so it does not flash before the first
            // results arrive.
            if (state.upcoming.isEmpty() && !state.isLoading) {
                item(content = ComposableSingletonsAgendaScreenKt.emptyAgendaMessage)
            }
            items(state.upcoming, key = { it.reminder.id }) { AgendaRow(it) { onOpenChat(it.reminder.chatId, it.isGroup) } }
        }
    }
}

@Composable
private fun MonthGrid(state: AgendaUiState, viewModel: AgendaViewModel) {
    val month = state.selectedMonth
    // The month name follows the device locale, read again on each recomposition.
    val locale = Locale.getDefault()
    Column(Modifier.padding(horizontal = 12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Month steps go through the view model; stepping back from January moves to December
            // of the previous year.
            IconButton(onClick = { viewModel.onMonthChange(month.minusMonths(1)) }, content = ComposableSingletonsMonthGridKt.previousMonthIcon)
            Text(
                month.month.getDisplayName(TextStyle.FULL_STANDALONE, locale) + " " + month.year,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            IconButton(onClick = { viewModel.onMonthChange(month.plusMonths(1)) }, content = ComposableSingletonsMonthGridKt.nextMonthIcon)
        }
        // Monday is the first column, as AgendaMonth counts the leading cells.
        val cells = List(AgendaMonth.leadingEmptyCells(month)) { null } + (1..month.lengthOfMonth()).map { month.atDay(it) }
        // The grid has the leading blanks plus one cell per day, cut into weeks of 7. For example,
        // 3 blanks and 30 days give 33 cells: four full weeks and a last week of 5.
        cells.chunked(7).forEach { week ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                for (i in 0 until 7) {
                    // getOrNull turns the missing cells of a short last week into empty boxes, so
                    // every row keeps 7 equal columns.
                    val day = week.getOrNull(i)
                    // The equal weight and 1:1 ratio make each cell a square one seventh of the
                    // width.
                    Box(Modifier.weight(1f).aspectRatio(1f), contentAlignment = Alignment.Center) {
                        if (day != null) {
                            val selected = day == state.selectedDay
                            val hasReminders = AgendaMonth.remindersOnDay(day, state.monthReminders).isNotEmpty()
                            Column(
                                Modifier.clip(CircleShape)
                                    .background(if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                                    .clickable { viewModel.onDaySelect(day) }
                                    .padding(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(day.dayOfMonth.toString(), style = MaterialTheme.typography.bodyMedium)
                                // The dot is always laid out and only made transparent when there
                                // are no reminders, so days with and without reminders keep the
                                // same height.
                                Box(
                                    Modifier.size(4.dp).clip(CircleShape)
                                        .background(if (hasReminders) MaterialTheme.colorScheme.primary else Color.Transparent)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun AgendaRow(item: AgendaItem, onClick: () -> Unit) {
    // dueDate is read as epoch milliseconds and shown as a medium date with a short time in the
    // default locale.
    val due = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(item.reminder.dueDate))
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(item.reminder.title, style = MaterialTheme.typography.bodyLarge)
        Text(
            item.chatName + " · " + due,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
