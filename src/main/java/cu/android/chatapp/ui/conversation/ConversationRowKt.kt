@file:JvmName("ConversationRowKt")

package cu.android.chatapp.ui.conversation

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

internal const val CONTENT_TYPE_MESSAGE = "message"
internal const val CONTENT_TYPE_REMINDER = "reminder"
internal const val CONTENT_TYPE_ATTACHMENT = "attachment"
internal const val CONTENT_TYPE_POLL = "poll"
internal const val CONTENT_TYPE_CALL = "call"
internal const val CONTENT_TYPE_SYSTEM = "system"
internal const val CONTENT_TYPE_JOIN_REQUEST = "join_request"
internal const val CONTENT_TYPE_NOTICE = "notice"
internal const val CONTENT_TYPE_LOADING = "loading"

/**
 * The text added to the clipboard for a long-press "Copy" — the message's body — or null
 * when there is nothing copyable (a retracted / blank message).
 */
fun MessageRow.copyableText(): String? = if (isRetracted || body.isBlank()) null else body

/**
 * Default header label for a conversation day: [todayLabel] for [today], [yesterdayLabel] for the
 * day before; a date in the same calendar year reads `"d MMM"`; any other year adds the year
 * (`"d MMM yyyy"`). The locale only formats the month name; it never changes the today/yesterday
 * labels.
 */
fun defaultDayLabel(
    dayLabel: String,
    todayLabel: String,
    yesterdayLabel: String,
    today: LocalDate = LocalDate.now(ZoneId.systemDefault()),
    locale: Locale = Locale.getDefault(),
): String {
    // LocalDate.parse accepts only ISO `YYYY-MM-DD` text and throws DateTimeParseException for
    // anything else.
    val date = LocalDate.parse(dayLabel)
    return when (date) {
        today -> todayLabel
        // Checked only after the today branch, so a date equal to today never reads as yesterday.
        today.minusDays(1) -> yesterdayLabel
        else ->
            if (date.year == today.year) {
                // Only the calendar year is compared. A late-December date viewed in early January
                // gets the year, even when it is days old.
                date.format(DateTimeFormatter.ofPattern("d MMM", locale))
            } else {
                date.format(DateTimeFormatter.ofPattern("d MMM yyyy", locale))
            }
    }
}

/**
 * Position of the row referenced by [referenceId] in [rows], or `-1` if no row is in the current
 * window. A [MessageRow] matches by its `id` / `originId` / `stanzaId`; any other row is
 * matched by its `id`.
 */
fun timelineIndexOfReference(rows: List<ConversationRow>, referenceId: String): Int =
    rows.indexOfFirst { row ->
        when (row) {
            is MessageRow -> row.id == referenceId || row.originId == referenceId || row.stanzaId == referenceId
            is MessageBackedRow -> row.id == referenceId
        }
    }
