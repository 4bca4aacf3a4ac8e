/*
 * Logs the user out by deleting the JID and the encrypted password and marking the logged-in flag
 * false.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore.Keys

internal class ClearCredentials : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.remove(Keys.JID)
        prefs.remove(Keys.ENCRYPTED_PASSWORD)
        // The flag is written as false rather than removed, so the key stays present after logout.
        prefs[Keys.IS_LOGGED_IN] = false
        // XMPP_RESOURCE is not cleared here.
    }
}
