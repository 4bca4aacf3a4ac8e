package cu.android.chatapp.domain.model

/** Paticipante completo de un grupo — incluye rol y afiliación MUC. */
data class GroupMember(
    val jid: String,
    val nickname: String,
    val role: MucRole = MucRole.PARTICIPANT,
    val affiliation: MucAffiliation = MucAffiliation.MEMBER,
    val isOnline: Boolean = true,
)
