package cu.android.chatapp.data.local.mapper

import cu.android.chatapp.data.local.entity.ReminderEntity
import cu.android.chatapp.domain.model.Reminder

/**
 * Conversores entre entidades de Room (cu.android.chatapp.data.local.entity)
 * y modelos de dominio (cu.android.chatapp.domain.model).
 */

// ===== REMINDER MAPPERS =====

fun ReminderEntity.toDomain(): Reminder {
    return Reminder(
        id = id,
        chatId = chatId,
        title = title,
        description = description,
        dueDate = dueDate,
        createdByJid = createdByJid,
        isCompleted = isCompleted,
        location = location,
        notified24h = notified24h,
        createdAt = createdAt
    )
}

/**
 * Every field is copied unchanged, so an entity-domain round trip keeps all values, including
 * notified24h and createdAt.
 */
fun Reminder.toEntity(): ReminderEntity {
    return ReminderEntity(
        id = id,
        chatId = chatId,
        title = title,
        description = description,
        dueDate = dueDate,
        createdByJid = createdByJid,
        isCompleted = isCompleted,
        location = location,
        notified24h = notified24h,
        createdAt = createdAt
    )
}
