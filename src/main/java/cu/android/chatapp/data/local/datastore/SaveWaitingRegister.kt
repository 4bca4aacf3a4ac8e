/*
 * Records the pending registration in the given preferences. The step, phone number, country code,
 * client uid and last SMS send time are always overwritten, while the three optional fields are
 * either set or cleared.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveWaitingRegister(
    preferences: MutablePreferences,
    savedNumber: String,
    countryCode: Int,
    clientUid: String,
    lastTimeSmsWaSent: Long,
    birthDate: String?,
    inviteCode: String?,
    username: String?,
) {
    preferences[UserPreferencesDataStore.Keys.AUTH_STEP] = "WAITING_REGISTER"
    preferences[UserPreferencesDataStore.Keys.AUTH_SAVED_NUMBER] = savedNumber
    preferences[UserPreferencesDataStore.Keys.AUTH_COUNTRY_CODE] = countryCode
    preferences[UserPreferencesDataStore.Keys.AUTH_CLIENT_UID] = clientUid
    preferences[UserPreferencesDataStore.Keys.AUTH_LAST_SMS_SENT] = lastTimeSmsWaSent

    // Each optional field is removed when it is null, so values from an earlier registration
    // attempt are not left beside the new number.
    if (birthDate != null) preferences[UserPreferencesDataStore.Keys.AUTH_BIRTH_DATE] = birthDate
    else preferences.remove(UserPreferencesDataStore.Keys.AUTH_BIRTH_DATE)

    if (inviteCode != null) preferences[UserPreferencesDataStore.Keys.AUTH_INVITE_CODE] = inviteCode
    else preferences.remove(UserPreferencesDataStore.Keys.AUTH_INVITE_CODE)

    if (username != null) preferences[UserPreferencesDataStore.Keys.AUTH_USERNAME] = username
    else preferences.remove(UserPreferencesDataStore.Keys.AUTH_USERNAME)
}
