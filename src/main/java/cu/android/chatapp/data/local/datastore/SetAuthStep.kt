/*
 * Stores the given step's name under the auth step key and replaces any earlier step.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun setAuthStep(preferences: MutablePreferences, step: AuthStep) {
    preferences[UserPreferencesDataStore.Keys.AUTH_STEP] = step.name
}
