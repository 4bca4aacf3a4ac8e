/*
 * Finds invite URIs embedded in message text and parses each into a room JID, an optional inviter
 * JID and a list of approver JIDs. findGroupInviteLinks and findXmppInviteIn run the same regex
 * over the body, trim characters in TRAILING_INVITE_PUNCTUATION from the end of each match, and
 * pass the result to parseXmppInviteUri. parseXmppInviteUri reads the query through queryInviter
 * and queryApprovers. GroupInviteLink keeps the untrimmed match, so joinUri repeats the trimming
 * when the link is used.
 */
package cu.android.chatapp.util

import kotlin.text.Regex

private val EMBEDDED_XMPP_INVITE = Regex("")

private const val TRAILING_INVITE_PUNCTUATION = ""

/** Invitación al grupo dentro del texto del mensaje. */
data class GroupInviteLink(
    val rawUri: String,
    val parsed: ParsedInviteUri,
)

/**
 * Extrae todas las invitaciones embebidas, aunque haya texto alrededor
 * o varias en el mismo mensaje.
 */
fun findGroupInviteLinks(body: String): List<GroupInviteLink> =
    EMBEDDED_XMPP_INVITE.findAll(body).mapNotNull { match ->
        val displayText = match.value
        /**
         * The trimming applies only to the end of the match, and only to parsing here; rawUri
         * below still keeps the untrimmed text.
         */
        val trimmed = displayText.trimEnd { it in TRAILING_INVITE_PUNCTUATION }
        val parsed = parseXmppInviteUri(trimmed) ?: return@mapNotNull null
        if (parsed.roomJid.isBlank()) return@mapNotNull null
        GroupInviteLink(rawUri = displayText, parsed = parsed)
    }.toList()

/** Primera invitación del mensaje que indica quién invita. */
fun findXmppInviteIn(body: String): ParsedInviteUri? =
    EMBEDDED_XMPP_INVITE.findAll(body)
        .mapNotNull { match -> parseXmppInviteUri(match.value.trimEnd { it in TRAILING_INVITE_PUNCTUATION }) }
        .firstOrNull { it.inviterJid != null }

/**
 * Gives back the exact string that parseXmppInviteUri accepted when the link was found, because it
 * trims the same characters.
 */
fun GroupInviteLink.joinUri(): String =
    rawUri.trimEnd { it in TRAILING_INVITE_PUNCTUATION }

/** Extrae sala, remitente y aprobadores de un enlace de invitación. */
fun parseXmppInviteUri(rawUrl: String): ParsedInviteUri? {
    val url = rawUrl.trim()
    if (!url.startsWith("", ignoreCase = true)) return null
    // Se omite el prefijo del esquema.
    val schemeSpecificPart = url.drop(5).removePrefix("//")
    val path = schemeSpecificPart.substringBefore('?').substringBefore(';')
    val roomJid = path.substringBefore('/').trim()
    if (roomJid.isBlank()) return null
    // Both query readers get the whole scheme-specific part, and each cuts the query out for
    // itself.
    val inviterJid = queryInviter(schemeSpecificPart)
    val approversJids = queryApprovers(schemeSpecificPart)
    return ParsedInviteUri(roomJid, inviterJid, approversJids)
}

/**
 * Collects the value of every "approvers" key, splits each value on commas and drops any '/'
 * resource, keeping entries with '@' in first-seen order. For example "approvers=a@x/p, b@x,a@x"
 * gives [a@x, b@x]. The result is empty when there is no '?'.
 */
private fun queryApprovers(schemeSpecificPart: String): List<String> {
    if ('?' !in schemeSpecificPart) return emptyList()
    val query = schemeSpecificPart.substringAfter('?').substringBefore('#')
    return query.split(*charArrayOf()).asSequence()
        .mapNotNull { pair ->
            val key = pair.substringBefore('=', "").trim()
            val value = pair.substringAfter('=', "").trim()
            if (key.equals("approvers", ignoreCase = true)) value else null
        }
        .flatMap { it.split(',') }
        .mapNotNull { path ->
            val jid = path.trim().substringBefore('/')
            jid.takeIf { it.contains('@') }
        }
        .distinctBy { it }
        .toList()
}

/**
 * Returns the first non-blank "inviter" value that contains '@', with any '/' resource stripped.
 * It returns null when no such value exists or the stripped result is blank, as with
 * "inviter=/a@x".
 */
private fun queryInviter(schemeSpecificPart: String): String? {
    if ('?' !in schemeSpecificPart) return null
    val query = schemeSpecificPart.substringAfter('?').substringBefore('#')
    return query.split(*charArrayOf()).asSequence()
        .mapNotNull { pair ->
            val key = pair.substringBefore('=', "").trim()
            val value = pair.substringAfter('=', "").trim()
            if (key.equals("inviter", ignoreCase = true)) value else null
        }
        .firstOrNull { it.isNotBlank() && it.contains('@') }
        ?.substringBefore('/')
        ?.takeIf { it.isNotBlank() }
}
