package cu.android.chatapp.data.remote.xmpp

/**
 * Canonicalizes a possibly-bare JID (typically a user/contact **username**)
 * into a full JID anchored at the session's XMPP domain.
 */
object JidCanonicalizer {

    /** Characters allowed in a bare localpart that may be completed with a domain. */
    private val LOCALPART_RE = Regex("^[A-Za-z0-9._~=+\\-]+$")

    /**
     * Returns the trimmed [input] unchanged if it already contains `@`, contains
     * whitespace, `/` or `.`, or is not a valid local part; otherwise appends
     * `@` plus the trimmed [sessionDomain], or [DEPLOYMENT_XMPP_DOMAIN] when that
     * is null or blank. Null or blank [input] is returned as-is.
     */
    fun canonicalize(input: String?, sessionDomain: String?): String? {
        // Null or blank input is returned untouched, not trimmed, so "  " stays "  ".
        if (input.isNullOrBlank()) return input
        val trimmed = input.trim()
        // Already a full or flexible JID — never mangle it.
        if (trimmed.contains('@')) return trimmed
        // Reject whitespace/multi-token inputs; never try to localpart-ify those.
        if (trimmed.any { it.isWhitespace() }) return trimmed
        // Only append if the input looks like a single JID localpart, not a bare domain.
        // A bare domain contains '.'; a resource contains '/'.
        if (trimmed.contains('/') || trimmed.contains('.')) return trimmed
        // Example: "bob" passes and is completed, while "bob!" fails the pattern and is returned
        // as is.
        if (!LOCALPART_RE.matches(trimmed)) return trimmed
        val domain = sessionDomain?.trim()?.takeIf { it.isNotBlank() }
            ?: DEPLOYMENT_XMPP_DOMAIN
        return "$trimmed@$domain"
    }

    /**
     * Extracts the domain part of the connected account's local JID
     * (`user@domain`), without any resource. Returns null when the JID is blank
     * or does not contain a domain.
     */
    fun domainOf(localUserJid: String?): String? {
        val trimmed = localUserJid?.trim()?.takeIf { it.isNotBlank() } ?: return null
        val atIndex = trimmed.indexOf('@')
        if (atIndex < 0) return null
        // Example: "a@host/res" gives "host"; "a@" or "a@/res" gives null.
        return trimmed.substring(atIndex + 1).substringBefore('/').takeIf { it.isNotBlank() }
    }
}
