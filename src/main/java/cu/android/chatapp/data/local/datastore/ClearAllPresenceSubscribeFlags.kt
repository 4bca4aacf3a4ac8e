/*
 * Has the shape of a DataStore edit transform; it deletes the whole presence-subscribe request set
 * in one step and leaves all other keys untouched.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore.Keys

/** Removes the stored set of presence-subscribe requests. */
internal class ClearAllPresenceSubscribeFlags : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) { prefs.remove(Keys.PRESENCE_SUB_REQ) }
}
