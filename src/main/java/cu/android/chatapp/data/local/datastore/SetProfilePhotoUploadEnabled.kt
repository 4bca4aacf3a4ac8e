/*
 * Writes the profile photo upload flag into the given preferences and replaces any previous value.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun setProfilePhotoUploadEnabled(preferences: MutablePreferences, enabled: Boolean) {
    preferences[UserPreferencesDataStore.Keys.PROFILE_PHOTO_UPLOAD_ENABLED] = enabled
}
