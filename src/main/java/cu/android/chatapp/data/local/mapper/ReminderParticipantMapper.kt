/*
 * Converts reminder participants between entity and domain model, copying reminderId, jid,
 * participation and respondedAt unchanged in both directions.
 */
package cu.android.chatapp.data.local.mapper

import cu.android.chatapp.data.local.entity.ReminderParticipantEntity
import cu.android.chatapp.domain.model.ReminderParticipant

fun ReminderParticipantEntity.toDomain(): ReminderParticipant = ReminderParticipant(
    reminderId = reminderId,
    jid = jid,
    participation = participation,
    respondedAt = respondedAt
)

fun ReminderParticipant.toEntity(): ReminderParticipantEntity = ReminderParticipantEntity(
    reminderId = reminderId,
    jid = jid,
    participation = participation,
    respondedAt = respondedAt
)
