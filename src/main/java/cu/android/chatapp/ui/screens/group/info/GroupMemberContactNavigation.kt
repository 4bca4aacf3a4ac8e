package cu.android.chatapp.ui.screens.group.info

private const val ANONYMOUS_NICK = "anonymous"

/**
 * Resolves a group member JID to a bare JID that can be opened as a contact.
 * Returns null for the local user and for blank or `anonymous` local parts.
 */
fun navigableContactJid(memberJid: String, ownJid: String?): String? {
    val trimmed = memberJid.trim()
    if (!trimmed.contains('@')) return null

    val bareJid = trimmed.substringBefore('/', trimmed)
    val nick = bareJid.substringBefore('@', bareJid)

    if (nick.isBlank() || nick.equals(ANONYMOUS_NICK, ignoreCase = true)) return null
    if (ownJid != null) {
        val ownBareJid = ownJid.trim().substringBefore('/', ownJid.trim())
        // Compared bare and ignoring case, so any resource of the local user is excluded.
        if (bareJid.equals(ownBareJid, ignoreCase = true)) return null
    }

    return bareJid
}
