package cu.android.chatapp.ui.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    /**
     * Hora de los mensajes de hoy ("HH:mm"), día de la semana en la última semana y fecha corta
     * ("dd/MM/yy") para lo anterior. Un timestamp 0 (sin mensajes) da una cadena vacía.
     */
    fun formatChatTimestamp(timestamp: Long): String {
        if (timestamp <= 0L) return ""
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = timestamp }
        val sameDay = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
        val weekAgo = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -6) }
        val pattern = when {
            sameDay -> "HH:mm"
            then.after(weekAgo) && then.before(now) -> "EEE"
            else -> "dd/MM/yy"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))
    }
}
