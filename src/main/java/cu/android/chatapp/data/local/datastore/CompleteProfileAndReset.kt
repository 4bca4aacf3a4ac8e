package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore.Keys

/** Stores alias + photo then resets the rest of the auth flow. */
internal class CompleteProfileAndReset(
    private val alias: String,
    private val photoUrl: String?
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[Keys.AUTH_ALIAS] = alias
        // A null photo removes any earlier URL instead of leaving the old one behind.
        if (photoUrl != null) {
            prefs[Keys.AUTH_PHOTO_URL] = photoUrl
        } else {
            prefs.remove(Keys.AUTH_PHOTO_URL)
        }
        // Switch to NONE and clear the rest of the auth flow
        prefs[Keys.AUTH_STEP] = "NONE"
        // These keys match ResetAuthFlow's list, so a key added in one place must also be added in
        // the other.
        prefs.remove(Keys.AUTH_SAVED_NUMBER)
        prefs.remove(Keys.AUTH_COUNTRY_CODE)
        prefs.remove(Keys.AUTH_CLIENT_UID)
        prefs.remove(Keys.AUTH_LAST_SMS_SENT)
        prefs.remove(Keys.AUTH_BIRTH_DATE)
        prefs.remove(Keys.AUTH_INVITE_CODE)
        prefs.remove(Keys.AUTH_USERNAME)
    }
}
