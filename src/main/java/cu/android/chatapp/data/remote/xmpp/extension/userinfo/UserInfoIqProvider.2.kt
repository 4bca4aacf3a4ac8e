package cu.android.chatapp.data.remote.xmpp.extension.userinfo

/**
 * Accepts 1/0, true/false, y/n and yes/no in any letter case. Anything else, including an empty
 * string, gives null.
 */
private fun String.toBooleanStrictLenientOrNull(): Boolean? =
    when (lowercase()) {
        "1", "true", "y", "yes" -> true
        "0", "false", "n", "no" -> false
        else -> null
    }
