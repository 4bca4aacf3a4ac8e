/*
 * Returns the auth flow to its start by setting the step to NONE and deleting every saved value
 * from earlier steps.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore.Keys

/** Resets auth step back to NONE and clears the saved auth flow data. */
internal class ResetAuthFlow : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // NONE is written rather than removed, so readers find an explicit value instead of a
        // missing key.
        prefs[Keys.AUTH_STEP] = "NONE"
        // CompleteProfileAndReset removes the same list of keys, so add any new auth key to both.
        prefs.remove(Keys.AUTH_SAVED_NUMBER)
        prefs.remove(Keys.AUTH_COUNTRY_CODE)
        prefs.remove(Keys.AUTH_CLIENT_UID)
        prefs.remove(Keys.AUTH_LAST_SMS_SENT)
        prefs.remove(Keys.AUTH_BIRTH_DATE)
        prefs.remove(Keys.AUTH_INVITE_CODE)
        prefs.remove(Keys.AUTH_USERNAME)
    }
}
