package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore.Keys

/** Stores XMPP JID + encrypted password. */
internal class SaveCredentials(
    private val jid: String,
    private val store: UserPreferencesDataStore,
    private val password: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[Keys.JID] = jid
        // Encrypts the password before storing it.
        prefs[Keys.ENCRYPTED_PASSWORD] = store.tinkManager.encrypt(password)
        // This line runs only if encrypt did not throw. Inside a DataStore edit, a throw discards
        // the whole change.
        prefs[Keys.IS_LOGGED_IN] = true
        // XMPP_RESOURCE is not re-written here.
    }
}
