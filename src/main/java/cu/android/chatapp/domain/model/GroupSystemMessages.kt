/*
 * Builds the Spanish system-message text shown for group events: joins, leaves, kicks, bans, role
 * and affiliation changes, nickname and subject changes, and group creation. Every function is
 * stateless and returns a plain string. Most functions take an isMe flag that switches to
 * second-person wording for the local user.
 */
package cu.android.chatapp.domain.model

/** Mensajes de sistema localizados para eventos de grupo. */
object GroupSystemMessages {

    fun joined(nickname: String, isMe: Boolean = false): String =
        if (isMe) joinedYou() else "$nickname se unió al grupo"

    fun joinedYou(): String = "Te uniste al grupo"

    fun left(nickname: String, isMe: Boolean = false): String =
        if (isMe) "Saliste del grupo" else "$nickname salió del grupo"

    /**
     * A non-null actor replaces the "del grupo" ending, so kicked("Ana", actor = "Luis") gives
     * "Ana fue expulsado/a por Luis"; banned follows the same rule.
     */
    fun kicked(nickname: String, isMe: Boolean = false, actor: String? = null): String {
        val base = if (isMe) "Fuiste expulsado/a" else "$nickname fue expulsado/a"
        return if (actor != null) "$base por $actor" else "$base del grupo"
    }

    fun banned(nickname: String, isMe: Boolean = false, actor: String? = null): String {
        val base = if (isMe) "Fuiste baneado/a" else "$nickname fue baneado/a"
        return if (actor != null) "$base por $actor" else "$base del grupo"
    }

    fun roleChanged(
        nickname: String,
        oldRole: String?,
        newRole: String?,
        oldAffiliation: String?,
        newAffiliation: String?,
        isMe: Boolean = false,
    ): String {
        val subject = if (isMe) "Ahora eres" else "$nickname ahora es"
        val subjectLost = if (isMe) "Ya no eres" else "$nickname ya no es"

        // An affiliation change takes precedence and the role is then ignored; a null on one side
        // and a value on the other counts as a change.
        if (newAffiliation != oldAffiliation) {
            when (newAffiliation) {
                "owner" -> return "$subject dueño/a del grupo"
                "admin" -> return "$subject administrador/a del grupo"
                "member" -> return "$subject miembro del grupo"
                "none" -> {
                    // The message for a lost affiliation names the previous one; any other old
                    // value, including null or "member", reads as losing membership.
                    return when (oldAffiliation) {
                        "owner" -> "$subjectLost dueño/a del grupo"
                        "admin" -> "$subjectLost administrador/a del grupo"
                        else -> "$subjectLost miembro del grupo"
                    }
                }
                else -> return "$nickname cambió su rol en el grupo"
            }
        }

        // Reached only when the affiliation is unchanged, for example newRole "visitor" with isMe
        // gives "Ya no tienes voz en el grupo"; unrecognized roles get the generic line.
        return when (newRole) {
            "moderator" -> "$subject moderador/a"
            "participant" -> if (isMe) "Ahora puedes enviar mensajes" else "$nickname ahora puede enviar mensajes"
            "visitor" -> if (isMe) "Ya no tienes voz en el grupo" else "$nickname perdió la voz en el grupo"
            "none" -> if (isMe) "Fuiste silenciado/a" else "$nickname fue silenciado/a"
            else -> "$nickname cambió su rol en el grupo"
        }
    }

    /**
     * The isMe wording leaves out the old nickname.
     */
    fun nickChanged(oldNickname: String, newNickname: String, isMe: Boolean = false): String =
        if (isMe) {
            "Cambiaste tu nombre a $newNickname"
        } else {
            "$oldNickname cambió su nombre a $newNickname"
        }

    fun subjectChanged(subject: String): String = "El grupo cambió su nombre a: $subject"

    fun createdYou(): String = "Creaste el grupo"
}
