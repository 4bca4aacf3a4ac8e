package cu.android.chatapp.ui.screens.agenda

import cu.android.chatapp.domain.model.Reminder
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

/** Cálculos puros del calendario mensual de la agenda (lunes = primera columna). */
object AgendaMonth {

    /** Celdas vacías antes del día 1 cuando la semana empieza el lunes. */
    fun leadingEmptyCells(month: YearMonth): Int =
        (month.atDay(1).dayOfWeek.value - 1) % 7

    /** [start, endExclusive) en epoch-ms que cubre todo el mes. */
    fun monthRange(month: YearMonth, zone: ZoneId = ZoneId.systemDefault()): Pair<Long, Long> {
        // Both bounds are local midnights in zone, so the range follows the zone's real month
        // length, including any daylight-saving shift.
        val start = month.atDay(1).atStartOfDay(zone).toInstant().toEpochMilli()
        // plusMonths(1) rolls the twelfth month into the next year.
        val end = month.plusMonths(1).atDay(1).atStartOfDay(zone).toInstant().toEpochMilli()
        return start to end
    }

    /** Recordatorios cuya dueDate cae en el día indicado. */
    fun remindersOnDay(
        day: LocalDate,
        reminders: List<Reminder>,
        zone: ZoneId = ZoneId.systemDefault(),
    ): List<Reminder> {
        val start = day.atStartOfDay(zone).toInstant().toEpochMilli()
        val end = day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
        // The range is half-open, so a reminder due exactly at the next midnight belongs to the
        // next day.
        return reminders.filter { it.dueDate in start until end }
    }
}
