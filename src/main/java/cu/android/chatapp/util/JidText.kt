package cu.android.chatapp.util

/**
 * The part of a JID before '@': "alice@host/phone" gives "alice"; a text without '@' is returned
 * whole.
 */
fun String.toLocalPart(): String = substringBefore('@')

/**
 * The bare JID (no resource), trimmed and lowercased: " Bob@X/phone " gives "bob@x". Null or blank
 * input gives null.
 */
fun bareJid(jid: String?): String? =
    jid?.trim()?.substringBefore('/')?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
