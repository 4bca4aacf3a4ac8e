package cu.android.chatapp.data.local.mapper

import cu.android.chatapp.data.local.entity.GroupMemberEntity
import cu.android.chatapp.domain.model.GroupMember
import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.domain.model.MucRole

/**
 * Mappers entre [GroupMemberEntity] y [GroupMember].
 *
 * Mantenemos los enums como Int (ordinal) en Room y los resolvemos
 * aqui. Cualquier cambio en el orden de los enums requiere migracion.
 */

fun GroupMemberEntity.toDomain(): GroupMember = GroupMember(
    jid = jid,
    nickname = nickname,
    role = MucRole.entries.getOrElse(role) { MucRole.PARTICIPANT },
    affiliation = MucAffiliation.entries.getOrElse(affiliation) { MucAffiliation.MEMBER },
    isOnline = isOnline
)

/**
 * Role and affiliation are stored as ordinals. On reading, an out-of-range value becomes
 * PARTICIPANT or MEMBER, so removing enum entries silently changes stored members.
 */
fun GroupMember.toEntity(roomJid: String): GroupMemberEntity = GroupMemberEntity(
    roomJid = roomJid,
    jid = jid,
    nickname = nickname,
    role = role.ordinal,
    affiliation = affiliation.ordinal,
    isOnline = isOnline
)
