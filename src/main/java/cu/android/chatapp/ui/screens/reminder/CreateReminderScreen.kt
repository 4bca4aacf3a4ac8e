/*
 * Holds a reminder's fields in local form state and hands them to CreateReminderViewModel to
 * create or update. The fields start empty with a due time one hour ahead, and they are
 * overwritten from the view model's edit data when that arrives. The due time is chosen in two
 * steps. Confirming the date dialog replaces only the day and opens the time dialog, which
 * replaces hour and minute and zeros seconds and milliseconds. Save calls update when edit data
 * exists and create otherwise, and the view model's success flag closes the screen through
 * onSaved.
 */
package cu.android.chatapp.ui.screens.reminder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cu.android.chatapp.R
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Create a reminder in [chatId] (title, description, due date and time, location), or edit one when
 * the route carries a reminder id: the view model then loads it and the form starts from its values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateReminderScreen(
    chatId: String,
    onSaved: () -> Unit,
    onBack: () -> Unit,
    viewModel: CreateReminderViewModel = hiltViewModel(),
) {
    // Carries edit data plus loading, error and success flags from the view model; the form text
    // itself lives here, not in the view model.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    var title by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    var location by remember { mutableStateOf("") }
    // Defaults to one hour from now.
    var dueDate by remember { mutableLongStateOf(System.currentTimeMillis() + 3_600_000L) }
    var showDatePicker by remember { mutableStateOf(false) }
    var showTimePicker by remember { mutableStateOf(false) }

    // Runs again only when the edit data object changes, so later recompositions do not undo what
    // the user types; a missing description or location becomes an empty string.
    LaunchedEffect(state.editData) {
        state.editData?.let {
            title = it.title
            description = it.description.orEmpty()
            location = it.location.orEmpty()
            dueDate = it.dueDate
        }
    }
    // Keyed on the flag so onSaved runs once when it turns true, not on every recomposition.
    LaunchedEffect(state.isSuccess) { if (state.isSuccess) onSaved() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.reminder_label)) },
                navigationIcon = { IconButton(onBack) { backIcon() } },
            )
        }
    ) { padding ->
        Column(
            Modifier.fillMaxSize().imePadding().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedTextField(
                value = title, onValueChange = { title = it }, modifier = Modifier.fillMaxWidth(),
                label = { titleHintText() }, leadingIcon = { titleIcon() }, singleLine = true,
            )
            OutlinedTextField(
                value = description, onValueChange = { description = it }, modifier = Modifier.fillMaxWidth(),
                label = { descriptionHintText() },
            )
            OutlinedTextField(
                value = location, onValueChange = { location = it }, modifier = Modifier.fillMaxWidth(),
                label = { locationHintText() }, leadingIcon = { locationIcon() }, singleLine = true,
            )
            Text(stringResource(R.string.reminder_field_datetime), style = MaterialTheme.typography.titleSmall)
            OutlinedButton(onClick = { showDatePicker = true }, modifier = Modifier.fillMaxWidth()) {
                // Formats in the device locale and time zone, with a medium date and a short time.
                Text(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(dueDate)))
            }
            // Blank fields are sent as null; the use case rejects a blank title and a past date.
            Button(
                onClick = {
                    val editData = state.editData
                    if (editData != null) {
                        // Update keeps the loaded reminder's id, and the title is passed as typed,
                        // without trimming.
                        viewModel.updateReminder(editData.id, title, description.ifBlank { null }, dueDate, location.ifBlank { null })
                    } else {
                        viewModel.createReminder(chatId, title, description.ifBlank { null }, dueDate, location.ifBlank { null })
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = title.isNotBlank() && !state.isLoading,
            ) {
                Text(stringResource(R.string.save))
            }
            // Error text from the view model, shown under the save button.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }

    // Example: in a zone at UTC-5, a due time of 22:00 local is 03:00 UTC on the next day. Adding
    // the -5 hour offset gives 22:00 UTC on the local day, so the picker highlights the day the
    // user sees.
    if (showDatePicker) {
        // The date picker works in UTC midnights; the chosen day keeps the local time of day.
        val pickerState = rememberDatePickerState(initialSelectedDateMillis = dueDate + TimeZone.getDefault().getOffset(dueDate))
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(onClick = {
                    pickerState.selectedDateMillis?.let { utcDay ->
                        val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcDay }
                        // The picked day is read in UTC, where its midnight falls on the intended
                        // date. It is then set into a local calendar that still holds the old due
                        // time, so hour and minute survive. If no day is selected the old date
                        // stays, and confirming opens the time dialog either way.
                        dueDate = Calendar.getInstance().apply {
                            timeInMillis = dueDate
                            set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
                        }.timeInMillis
                    }
                    showDatePicker = false
                    showTimePicker = true
                }) { acceptActionLabel() }
            },
            dismissButton = { TextButton(onClick = { showDatePicker = false }) { cancelActionLabel() } },
        ) {
            DatePicker(pickerState)
        }
    }
    // Seeded from the due time's local hour and minute. Confirming writes the choice into the same
    // calendar and clears seconds and milliseconds, so 14:37:52 with 15:05 chosen becomes 15:05:00
    // on the same day. Dismissing keeps the date already chosen and the old time.
    if (showTimePicker) {
        val calendar = Calendar.getInstance().apply { timeInMillis = dueDate }
        val timeState = rememberTimePickerState(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        AlertDialog(
            onDismissRequest = { showTimePicker = false },
            confirmButton = {
                TextButton(onClick = {
                    dueDate = calendar.apply {
                        set(Calendar.HOUR_OF_DAY, timeState.hour)
                        set(Calendar.MINUTE, timeState.minute)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.timeInMillis
                    showTimePicker = false
                }) { acceptButtonLabel() }
            },
            dismissButton = { TextButton(onClick = { showTimePicker = false }) { dismissLabel() } },
            text = { TimePicker(timeState) },
        )
    }
}
