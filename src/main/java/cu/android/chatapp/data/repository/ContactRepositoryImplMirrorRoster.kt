package cu.android.chatapp.data.repository

import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.remote.xmpp.RosterSnapshot

/**
 * El espejo en Room de una tanda. Si es estructural se reescribe el espejo del roster
 * entero; si no, la presencia del remitente actualiza su estado en Room.
 */
internal suspend fun ContactRepositoryImpl.mirrorRosterSnapshot(snapshot: RosterSnapshot) {
    if (snapshot.structural) {
        persistRosterMirror(snapshot.entries, "mirror-estructural")
        return
    }

    // A non-structural batch without a sender leaves Room untouched.
    val from = snapshot.presenceFrom ?: return
    val canonicalUser =
        JidCanonicalizer.canonicalize(from.toString(), sessionDomain()) ?: from.toString()

    // Se usa la presencia de la tanda sólo si viene del mismo JID; si no, se consulta a Smack.
    val presence =
        snapshot.presence?.takeIf { it.from?.asBareJid() == from } ?: xmppRosterManager.getPresence(from)
    // Status is stored as its enum ordinal, so reordering the enum changes the meaning of existing
    // rows.
    userDao.updatePresenceStatus(canonicalUser, mapPresenceToUserStatus(presence).ordinal)
}
