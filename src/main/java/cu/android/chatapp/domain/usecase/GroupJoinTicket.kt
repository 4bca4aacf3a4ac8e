package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.model.GroupMember

/**
 * Solicitud de unión a un grupo
 */
data class GroupJoinTicket(
    val requestId        : String,
    val roomJid          : String,
    val roomName         : String,
    val requesterNick    : String,
    val approvers        : List<GroupMember>
)
