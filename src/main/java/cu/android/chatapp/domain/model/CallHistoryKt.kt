@file:JvmName("CallHistoryKt")

package cu.android.chatapp.domain.model

import cu.android.chatapp.data.local.entity.CallHistoryEntity

/** Delega en [cu.android.chatapp.util.bareJid]. */
fun String?.bareJid(): String? = cu.android.chatapp.util.bareJid(this)

/**
 * Calcula el duration en segundos a partir de los timestamps.
 * Si nunca se aceptó la llamada (missed/rejected/unanswered), retorna 0.
 */
fun computeDurationSeconds(answeredAt: Long?, endedAt: Long, status: CallHistoryStatus): Int {
    // A call that was never answered has no talk time, whatever the status.
    if (answeredAt == null) return 0
    // These outcomes count as unconnected, so a set answeredAt still yields 0.
    if (status in listOf(
        CallHistoryStatus.MISSED,
        CallHistoryStatus.REJECTED,
        CallHistoryStatus.CANCELED,
        CallHistoryStatus.BUSY,
        CallHistoryStatus.NO_ANSWER
    )) return 0
    // Integer division truncates: answered at 10_000 ms and ended at 75_500 ms gives 65; an end
    // before the answer clamps to 0.
    return maxOf(0, ((endedAt - answeredAt) / 1000).toInt())
}

/**
 * Convierte la entidad de Room al modelo de dominio.
 */
fun CallHistoryEntity.toDomain(): CallHistory =
    CallHistory(
        id = id,
        chatId = chatId,
        peerJid = peerJid,
        peerName = peerName,
        direction = runCatching { CallDirection.valueOf(direction) }.getOrDefault(CallDirection.OUTGOING),
        type = runCatching { CallType.valueOf(type) }.getOrDefault(CallType.AUDIO),
        status = runCatching { CallHistoryStatus.valueOf(status) }.getOrDefault(CallHistoryStatus.FAILED),
        startedAt = startedAt,
        answeredAt = answeredAt,
        endedAt = endedAt,
        durationSeconds = durationSeconds,
        endReason = endReason?.let { reason ->
            runCatching { CallEndReason.valueOf(reason) }.getOrNull()
        },
        xmppMessageId = xmppMessageId,
        isVideo = isVideo,
        isRead = isRead,
        roomJid = roomJid,
        isGroup = isGroup,
    )

/**
 * Convierte el modelo de dominio a la entidad de Room.
 */
fun CallHistory.toEntity(): CallHistoryEntity =
    CallHistoryEntity(
        id = id,
        chatId = chatId,
        peerJid = peerJid,
        peerName = peerName,
        direction = direction.name,
        type = type.name,
        status = status.name,
        startedAt = startedAt,
        answeredAt = answeredAt,
        endedAt = endedAt,
        durationSeconds = durationSeconds,
        endReason = endReason?.name,
        xmppMessageId = xmppMessageId,
        isVideo = isVideo,
        isRead = isRead,
        roomJid = roomJid,
        isGroup = isGroup,
    )

/**
 * Mapea el endReason de la máquina de estados al estado final del historial.
 *
 * @param answeredAt si la llamada fue conectada (aceptada).
 * @param wasCallingBeforeProceed si estábamos llamando (outgoing) y se disparó el timeout.
 */
fun CallEndReason.toHistoryStatus(
    answeredAt: Long?,
    wasCallingBeforeProceed: Boolean,
): CallHistoryStatus {
    return when (this) {
        CallEndReason.LOCAL_HANGUP -> {
            // answeredAt marks a connected call, so hanging up afterwards is COMPLETED and hanging
            // up before it is CANCELED.
            if (answeredAt != null) CallHistoryStatus.COMPLETED else CallHistoryStatus.CANCELED
        }
        CallEndReason.REMOTE_HANGUP -> {
            if (answeredAt != null) CallHistoryStatus.COMPLETED else CallHistoryStatus.CANCELED
        }
        CallEndReason.DECLINED -> CallHistoryStatus.REJECTED
        CallEndReason.BUSY -> CallHistoryStatus.BUSY
        CallEndReason.TIMEOUT -> {
            // The flag separates our outgoing call that nobody answered (NO_ANSWER) from a call we
            // did not pick up (MISSED).
            if (wasCallingBeforeProceed) CallHistoryStatus.NO_ANSWER else CallHistoryStatus.MISSED
        }
        // Every failure cause becomes FAILED, and answeredAt is ignored here.
        CallEndReason.ERROR,
        CallEndReason.UNKNOWN,
        CallEndReason.UNAVAILABLE,
        CallEndReason.NO_CONNECTION,
        CallEndReason.NO_NETWORK,
        CallEndReason.NO_PERMISSION,
        CallEndReason.TURN_UNAVAILABLE -> CallHistoryStatus.FAILED
    }
}
