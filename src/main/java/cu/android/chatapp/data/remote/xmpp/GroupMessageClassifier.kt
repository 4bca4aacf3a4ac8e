package cu.android.chatapp.data.remote.xmpp

/**
 * Decides whether a room message was sent by this user — i.e. whether a groupchat
 * message is our own **echo** rather than someone else's.
 *
 * It compares the sender's bare JID to the local user's bare JID, **or** the
 * sender nickname to the persisted nickname for the group.
 */
object GroupMessageClassifier {

    /**
     * @param isMe explicit "this is mine" signal.
     * @param senderJid sender's JID, if known. Bare-compared against [localUserJid].
     * @param senderNick the MUC nick of the sender.
     * @param storedNickname the nickname persisted for this group.
     * @param localUserJid this account's JID, if connected.
     */
    fun isMine(
        isMe: Boolean,
        senderJid: String?,
        senderNick: String?,
        storedNickname: String?,
        localUserJid: String?
    ): Boolean {
        if (isMe) return true
        // Only the bare parts are compared, ignoring case, so an echo from another of our
        // resources (".../phone" against ".../tablet") counts as ours.
        if (senderJid != null && localUserJid != null &&
            senderJid.substringBefore("/").equals(
                localUserJid.substringBefore("/"), ignoreCase = true
            )
        ) return true
        if (senderJid != null && localUserJid != null) return false
        // Reached only when either JID is null; any sender using our stored
        // nickname, in any case, is then classified as ours.
        return senderNick != null && storedNickname != null &&
            senderNick.equals(storedNickname, ignoreCase = true)
    }
}
