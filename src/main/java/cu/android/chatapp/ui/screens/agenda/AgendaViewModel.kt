/*
 * Turns the user's chosen month and day, plus repository streams, into a single AgendaUiState
 * flow. The selected month drives a query for that month's reminders. Pending reminders are joined
 * to chats by id to form AgendaItem rows. The final combine merges all five streams, and each
 * derived flow uses WhileSubscribed, so upstream queries run only while something collects.
 */
package cu.android.chatapp.ui.screens.agenda

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.repository.ReminderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AgendaViewModel @Inject constructor(
    private val reminderRepository: ReminderRepository,
    private val chatRepository: ChatRepository,
) : ViewModel() {

    /**
     * Starts at the current month; onMonthChange replaces it, which restarts the month query
     * below.
     */
    private val selectedMonthFlow = MutableStateFlow(YearMonth.now())
    /**
     * Null means no day is chosen; only onDaySelect sets it, and nothing here clears it.
     */
    private val selectedDayFlow = MutableStateFlow<LocalDate?>(null)

    // Recordatorios del mes visible. flatMapLatest cierra la suscripción al mes anterior
    // cuando cambia el mes, así no se acumulan observadores vivos.
    private val monthRemindersFlow: StateFlow<List<Reminder>> = selectedMonthFlow.flatMapLatest { month ->
        val (start, end) = AgendaMonth.monthRange(month)
        // For March, the range passed is March 1 00:00 to April 1 00:00 in the system zone.
        reminderRepository.getRemindersBetween(start, end)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    // The chats by id, for the upcoming list and the selected day's reminders.
    private val chatsFlow: StateFlow<Map<String, Chat>> = chatRepository.getChats().map { chats -> chats.associateBy { it.id } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyMap())

    /**
     * A pending reminder whose chatId is missing from the map shows the raw id and counts as not a
     * group; the list re-emits when either source changes.
     */
    private val upcomingFlow: StateFlow<List<AgendaItem>> = combine(
        reminderRepository.getPendingReminders(),
        chatsFlow,
    ) { reminders, byId ->
        reminders.map { r -> AgendaItem(r, byId[r.chatId]) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * All five inputs are StateFlows, so a change to any one rebuilds the whole state; the default
     * AgendaUiState shows only before collection starts.
     */
    val uiState: StateFlow<AgendaUiState> = combine(
        selectedMonthFlow, selectedDayFlow, monthRemindersFlow, upcomingFlow, chatsFlow,
    ) { month, day, monthList, upcomingList, chats ->
        AgendaUiState(
            selectedMonth = month,
            selectedDay = day,
            monthReminders = monthList,
            upcoming = upcomingList,
            chats = chats,
            isLoading = false,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), AgendaUiState())

    /**
     * Choosing the same day again emits nothing, since StateFlow skips equal values.
     */
    fun onDaySelect(day: LocalDate) { selectedDayFlow.value = day }
    /**
     * A new month restarts the month query, but selectedDay is left as is and may fall outside the
     * new month.
     */
    fun onMonthChange(month: YearMonth) { selectedMonthFlow.value = month }
}
