/*
 * Writes the last SMS send time into an in-progress preferences edit, replacing any earlier value.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun applyLastTimeSmsWaSent(
    preferences: MutablePreferences,
    lastTimeSmsWaSent: Long,
) {
    preferences[UserPreferencesDataStore.Keys.AUTH_LAST_SMS_SENT] = lastTimeSmsWaSent
}
