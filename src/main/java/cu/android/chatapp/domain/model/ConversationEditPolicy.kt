/*
 * Decides whether a message may be edited and how many whole minutes remain; canEditMessage is
 * true only when editBlockedReason finds no reason.
 */
package cu.android.chatapp.domain.model

fun canEditMessage(
    isOutgoing: Boolean,
    isRetracted: Boolean,
    timestamp: Long,
    now: Long,
): Boolean = editBlockedReason(isOutgoing, isRetracted, timestamp, now) == null

fun editBlockedReason(
    isOutgoing: Boolean,
    isRetracted: Boolean,
    timestamp: Long,
    now: Long,
): EditBlockedReason? {
    // The checks run in order, so an incoming retracted message reports NOT_OWN.
    if (!isOutgoing) return EditBlockedReason.NOT_OWN
    if (isRetracted) return EditBlockedReason.RETRACTED
    // The edit window is 15 minutes after sending.
    if (now - timestamp > EDIT_WINDOW_MS) return EditBlockedReason.WINDOW_EXPIRED
    return null
}

fun remainingEditMinutes(
    timestamp: Long,
    now: Long,
): Long? {
    val elapsed = now - timestamp
    val remaining = EDIT_WINDOW_MS - elapsed
    // Zero or negative time left returns null; otherwise, for example, 60,001 ms left rounds up to
    // 2 minutes.
    if (remaining <= 0) return null
    // Redondeo hacia arriba a minutos completos
    return (remaining + 59_999L) / 60_000L
}
