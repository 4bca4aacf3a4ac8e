package cu.android.chatapp.data.local.mapper

import cu.android.chatapp.data.local.entity.UserEntity
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.domain.model.User
import cu.android.chatapp.domain.model.UserStatus
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.roster.RosterEntry

/**
 * Status is stored as an enum ordinal; an ordinal outside UserStatus.entries maps to UNKNOWN
 * instead of throwing.
 */
fun UserEntity.toDomain(): User = User(
    jid = jid,
    name = name,
    nickname = nickname,
    status = UserStatus.entries.getOrElse(status) { UserStatus.UNKNOWN },
    lastPresence = lastPresence,
    avatarUrl = avatarUrl,
    isFavorite = isFavorite,
    statusMessage = statusMessage,
    official = official,
    active = active,
    description = description,
    userId = userId,
    createdAt = createdAt,
    avatarThumbUrl = avatarThumbUrl,
    isStub = isStub,
)

fun RosterEntry.toEntity(
    presence: Presence?,
    nickname: String? = null,
    canonicalDomain: String? = null,
    preserved: UserEntity? = null,
): UserEntity {
    // An absent or unavailable presence is OFFLINE; away, xa and dnd all collapse to AWAY, and any
    // other mode counts as ONLINE.
    val userStatus = when {
        presence == null || !presence.isAvailable -> UserStatus.OFFLINE
        presence.mode == Presence.Mode.away ||
            presence.mode == Presence.Mode.xa ||
            presence.mode == Presence.Mode.dnd -> UserStatus.AWAY
        else -> UserStatus.ONLINE
    }

    // Canonicalise the JID so any variant the roster entry carries is stored under one identity;
    // fall back to the raw JID when it cannot be canonicalised.
    val canonicalJid = JidCanonicalizer.canonicalize(jid.toString(), canonicalDomain)
        ?: jid.toString()

    // Name falls back from roster name to JID localpart to canonical JID, so it is never null.
    // lastPresence is stamped with the mapping time, and a user with no stored entity starts as a
    // stub.
    return UserEntity(
        jid = canonicalJid,
        name = name ?: jid.localpartOrNull?.toString() ?: canonicalJid,
        nickname = nickname ?: preserved?.nickname,
        status = userStatus.ordinal,
        lastPresence = System.currentTimeMillis(),
        // Keep the avatar already stored for this user.
        avatarUrl = preserved?.avatarUrl,
        isFavorite = preserved?.isFavorite ?: false,
        // Use the presence status line only when one is present; never
        // clobber the cached line with null.
        statusMessage = presence?.status ?: preserved?.statusMessage,
        official = preserved?.official ?: false,
        active = preserved?.active ?: true,
        // Identity fields are carried over from the stored entity.
        description = preserved?.description,
        userId = preserved?.userId,
        createdAt = preserved?.createdAt,
        avatarThumbUrl = preserved?.avatarThumbUrl,
        isStub = preserved?.isStub ?: true,
        aliasResolvedAt = preserved?.aliasResolvedAt ?: 0L,
    )
}

/**
 * Status is written as its ordinal, so reordering UserStatus changes how stored rows read back.
 */
fun User.toEntity(): UserEntity = UserEntity(
    jid = jid,
    name = name,
    nickname = nickname,
    status = status.ordinal,
    lastPresence = lastPresence,
    avatarUrl = avatarUrl,
    isFavorite = isFavorite,
    statusMessage = statusMessage,
    official = official,
    active = active,
    description = description,
    userId = userId,
    createdAt = createdAt,
    avatarThumbUrl = avatarThumbUrl,
    isStub = isStub,
)
