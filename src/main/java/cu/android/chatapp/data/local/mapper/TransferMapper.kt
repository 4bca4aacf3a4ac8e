/*
 * Converts file transfers between TransferEntity, which stores enums as their names, and the
 * domain Transfer. Reading tolerates unknown names by falling back to defaults, while writing
 * stores each enum's current name.
 */
package cu.android.chatapp.data.local.mapper

import cu.android.chatapp.data.local.entity.TransferEntity
import cu.android.chatapp.domain.model.Transfer

/**
 * An unrecognized stored name reads as DOWNLOAD for direction, FAILED for status and UNKNOWN for
 * terminalReason. A null terminalReason stays null, and pauseReason is copied as stored.
 */
fun TransferEntity.toDomain(): Transfer = Transfer(
    id = id,
    attachmentId = attachmentId,
    chatId = chatId,
    direction = runCatching { Transfer.Direction.valueOf(direction) }.getOrDefault(Transfer.Direction.DOWNLOAD),
    status = runCatching { Transfer.Status.valueOf(status) }.getOrDefault(Transfer.Status.FAILED),
    url = url,
    localPath = localPath,
    bytesTransferred = bytesTransferred,
    totalBytes = totalBytes,
    etag = etag,
    attemptCount = attemptCount,
    terminalReason = terminalReason?.let { runCatching { Transfer.TerminalReason.valueOf(it) }.getOrDefault(Transfer.TerminalReason.UNKNOWN) },
    pauseReason = pauseReason,
    nextRetryAt = nextRetryAt,
    priority = priority,
    updatedAt = updatedAt
)

fun Transfer.toEntity(): TransferEntity = TransferEntity(
    id = id,
    attachmentId = attachmentId,
    chatId = chatId,
    direction = direction.name,
    status = status.name,
    url = url,
    localPath = localPath,
    bytesTransferred = bytesTransferred,
    totalBytes = totalBytes,
    etag = etag,
    attemptCount = attemptCount,
    terminalReason = terminalReason?.name,
    pauseReason = pauseReason,
    nextRetryAt = nextRetryAt,
    priority = priority,
    updatedAt = updatedAt
)

/**
 * Generic form of the same fallback: enumValueOf throws on an unknown name, and runCatching turns
 * that failure into default.
 */
private inline fun <reified T : Enum<T>> String.toEnumSafe(default: T): T =
    runCatching { enumValueOf<T>(this) }.getOrDefault(default)
