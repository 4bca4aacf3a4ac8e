package cu.android.chatapp.data.repository

import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.domain.Result

/**
 * Borra el contacto en el servidor y, sólo si eso tuvo éxito, la fila en Room.
 * Si `removeContact` falla, la fila local se mantiene y se devuelve un `Error`.
 */
internal suspend fun ContactRepositoryImpl.deleteContactResult(jid: String): Result<Unit> = try {
    // If canonicalization yields null, the raw JID is used, so the server removal and the Room
    // delete share the same key.
    val canonical = JidCanonicalizer.canonicalize(jid, sessionDomain()) ?: jid

    val removed = xmppRosterManager.removeContact(canonical)

    if (removed) {

        userDao.deleteUserByJid(canonical)
        Result.Success(Unit)
    } else {
        Result.Error(Exception("Could not remove contact from server"))
    }
} catch (e: Exception) {
    Result.Error(e)
}
