package cu.android.chatapp.data.remote.xmpp

import cu.android.chatapp.data.remote.xmpp.extension.userinfo.UserInfoResultProfile
import cu.android.chatapp.domain.model.UserProfile

/** True si no trae username, alias, userId ni createdAt. */
internal fun UserInfoResultProfile.isEmpty(): Boolean =
    username == null && alias == null && userId == null && createdAt == null

/** Si el dominio no trae `<username>`, completa usando el JID del usuario en edición. */
internal fun UserInfoResultProfile.resolveUsernameFrom(targetJid: String): UserInfoResultProfile {
    // A non-blank username is kept as is. Only a null or blank one is replaced from the JID.
    if (!username.isNullOrBlank()) return this
    // El JID viene como username@dominio. Usamos solo la parte local
    // como fallback de username.
    val localPart = targetJid.substringBefore('@').ifBlank { null }
    // For "user@host" this gives "user". A JID without '@' is used whole, and one starting with
    // '@' leaves username null.
    return copy(username = localPart)
}

/** Convierte el resultado del protocolo (dominio) al modelo de dominio de perfil. */
internal fun UserInfoResultProfile.toDomain(): UserProfile = UserProfile(
    username = username,
    alias = alias,
    mobile = mobile,
    province = province,
    orgLink = orgLink,
    pictureUrl = pictureUrl,
    pictureThumbUrl = pictureThumbUrl,
    isOfficial = official ?: false,
    isActive = active ?: true,
    description = description,
    userId = userId,
    createdAt = createdAt,
    type = type,
    task = task,
    email = email,
    age = age,
    userLevel = userLevel,
    whitelistValidated = whitelistValidated ?: false,
    updatedAt = updatedAt
)
