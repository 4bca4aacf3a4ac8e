/*
 * Map stored names back to enum constants with an exact, case-sensitive match. Unknown text falls
 * back to SENDING or TEXT.
 */
@file:JvmName("ConvertersKt")

package cu.android.chatapp.data.local.database

import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.domain.model.MessageType

fun messageStatusFromWire(wire: String): MessageStatus = MessageStatus.entries.firstOrNull { it.name == wire } ?: MessageStatus.SENDING

fun messageTypeFromWire(wire: String): MessageType = MessageType.entries.firstOrNull { it.name == wire } ?: MessageType.TEXT
