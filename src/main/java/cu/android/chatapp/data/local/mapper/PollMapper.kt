/*
 * Converts polls and poll votes between Room entities and domain models. A stored poll keeps its
 * options as two parallel lists, option texts and vote counts, matched by index. The domain side
 * rebuilds them as PollOption objects whose id is the option text. Votes are copied field by
 * field.
 */
package cu.android.chatapp.data.local.mapper

import cu.android.chatapp.data.local.entity.PollEntity
import cu.android.chatapp.data.local.entity.PollVoteEntity
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollOption
import cu.android.chatapp.domain.model.PollStatus
import cu.android.chatapp.domain.model.PollVote

/**
 * Conversores entre entidades de Room (cu.android.chatapp.data.local.entity)
 * y modelos de dominio (cu.android.chatapp.domain.model).
 */

// ===== POLL MAPPERS =====

fun PollEntity.toDomain(): Poll {
    // Each option takes its vote count from optionVotes at the same index. If optionVotes is
    // shorter, say 3 options and 2 counts, the third option gets 0 votes. Because the id is the
    // text, two options with identical text share an id.
    return Poll(
        id = id,
        question = question,
        options = options.mapIndexed { index, text ->
            PollOption(
                id = text,  // Usando el texto como ID de la opción
                text = text,
                votes = optionVotes.getOrElse(index) { 0 }
            )
        },
        chatId = chatId,
        createdByJid = createdByJid,
        createdAt = createdAt,
        expiresAt = expiresAt,
        isActive = isActive,
        status = PollStatus.fromString(status)
    )
}

fun Poll.toEntity(): PollEntity {
    return PollEntity(
        id = id,
        chatId = chatId,
        question = question,
        options = options.map { it.text },
        optionVotes = options.map { it.votes },
        createdByJid = createdByJid,
        expiresAt = expiresAt,
        isActive = isActive,
        status = status.name,
        createdAt = createdAt
    )
}

// ===== POLL VOTE MAPPERS =====

fun PollVoteEntity.toDomain(): PollVote {
    // Copies every field unchanged, and checks neither pollId nor optionId here.
    return PollVote(
        id = id,
        pollId = pollId,
        optionId = optionId,
        voterJid = voterJid,
        votedAt = votedAt
    )
}

fun PollVote.toEntity(): PollVoteEntity {
    return PollVoteEntity(
        id = id,
        pollId = pollId,
        optionId = optionId,
        voterJid = voterJid,
        votedAt = votedAt
    )
}
