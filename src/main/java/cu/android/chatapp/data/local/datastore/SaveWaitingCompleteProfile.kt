/*
 * Marks the auth step as waiting for profile completion and leaves every other key unchanged.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveWaitingCompleteProfile(preferences: MutablePreferences) {
    preferences[UserPreferencesDataStore.Keys.AUTH_STEP] = "WAITING_COMPLETE_PROFILE"
}
