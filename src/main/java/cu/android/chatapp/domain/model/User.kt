package cu.android.chatapp.domain.model

import cu.android.chatapp.util.toLocalPart

/**
 * lastPresence defaults to the clock at the moment of construction, so two instances built from
 * the same fields without it can compare unequal. displayName skips a blank nickname or name and
 * falls back to the JID local part.
 */
data class User(
    /** XMPP JID of the user (e.g. "user@domain"). */
    val jid: String,
    val name: String,
    /** Nickname; preferred over [name] for display. */
    val nickname: String? = null,
    val status: UserStatus,
    val lastPresence: Long = System.currentTimeMillis(),
    val avatarUrl: String? = null,
    val isFavorite: Boolean = false,
    val statusMessage: String? = null,
    val official: Boolean = false,
    val active: Boolean = true,
    val description: String? = null,
    val userId: String? = null,
    val createdAt: String? = null,
    /** Thumbnail URL alongside [avatarUrl]. */
    val avatarThumbUrl: String? = null,
    /** True for a placeholder entry rather than a fully known user. */
    val isStub: Boolean = false
) {
    /** Preferred display label: nickname > name > JID local part. */
    val displayName: String
        get() = nickname?.takeIf { it.isNotBlank() }
            ?: name.takeIf { it.isNotBlank() }
            ?: jid.toLocalPart()
}
