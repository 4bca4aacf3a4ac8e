/*
 * Removes the token, its expiry and TO_DUS_ID in one transform, so when applied in a single edit
 * they disappear together rather than one at a time.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore.Keys

/** Clears the stored auth result fields. */
internal class ClearAuthResult : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.remove(Keys.JWT_TOKEN)
        prefs.remove(Keys.JWT_EXPIRE)
        prefs.remove(Keys.TO_DUS_ID)
    }
}
