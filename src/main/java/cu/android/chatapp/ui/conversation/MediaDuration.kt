package cu.android.chatapp.ui.conversation

import java.util.Locale

/** Audio/video length as "m:ss" (minutes are not capped at 59). Negative values show 0:00. */
fun formatMediaDuration(durationMillis: Long): String {
    val totalSeconds = (durationMillis / 1000).coerceAtLeast(0)
    return String.format(Locale.ROOT, "%d:%02d", totalSeconds / 60, totalSeconds % 60)
}
