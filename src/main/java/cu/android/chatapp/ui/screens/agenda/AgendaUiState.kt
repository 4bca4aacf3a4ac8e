/*
 * One immutable snapshot of the agenda screen, which AgendaViewModel rebuilds whole on each
 * emission.
 */
package cu.android.chatapp.ui.screens.agenda

import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.model.Reminder
import java.time.LocalDate
import java.time.YearMonth

/**
 * With the defaults, isLoading stays true until the first combined emission.
 */
data class AgendaUiState(
    val selectedMonth: YearMonth = YearMonth.now(),
    val selectedDay: LocalDate? = null,
    val monthReminders: List<Reminder> = emptyList(),
    val upcoming: List<AgendaItem> = emptyList(),
    val chats: Map<String, Chat> = emptyMap(),
    val isLoading: Boolean = true,
)
