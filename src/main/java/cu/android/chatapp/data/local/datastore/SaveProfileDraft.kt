/*
 * Writes the draft alias and photo URL into the given preferences, and removes each key whose
 * value is null so no older draft value remains.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveProfileDraft(preferences: MutablePreferences, alias: String?, photoUrl: String?) {
    if (alias != null) preferences[UserPreferencesDataStore.Keys.AUTH_ALIAS] = alias
    else preferences.remove(UserPreferencesDataStore.Keys.AUTH_ALIAS)
    if (photoUrl != null) preferences[UserPreferencesDataStore.Keys.AUTH_PHOTO_URL] = photoUrl
    else preferences.remove(UserPreferencesDataStore.Keys.AUTH_PHOTO_URL)
}
