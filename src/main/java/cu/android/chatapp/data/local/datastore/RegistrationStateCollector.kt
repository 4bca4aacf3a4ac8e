/*
 * Builds a whole AuthRegistrationState from each Preferences snapshot and emits it, so one
 * downstream value carries all stored registration fields at once.
 */
package cu.android.chatapp.data.local.datastore

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class RegistrationStateCollector(
    private val downstream: FlowCollector<UserPreferencesDataStore.AuthRegistrationState>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val s = value[UserPreferencesDataStore.AUTH_STEP]
        // Uses the same mapping as AuthStepCollector: anything other than the two exact strings,
        // including null, becomes NONE.
        val step = when (s) {
            "WAITING_REGISTER" -> AuthStep.WAITING_REGISTER
            "WAITING_COMPLETE_PROFILE" -> AuthStep.WAITING_COMPLETE_PROFILE
            else -> AuthStep.NONE
        }
        // Only the two numeric fields get defaults, so an empty store gives step NONE, countryCode
        // 0, lastTimeSmsWaSent 0L and null for every string field. draftAlias and draftPhotoUrl
        // read the same keys that AliasCollector and PhotoUrlCollector read.
        val state = UserPreferencesDataStore.AuthRegistrationState(
            step = step,
            savedNumber = value[UserPreferencesDataStore.AUTH_SAVED_NUMBER],
            countryCode = value[UserPreferencesDataStore.AUTH_COUNTRY_CODE] ?: 0,
            clientUid = value[UserPreferencesDataStore.AUTH_CLIENT_UID],
            lastTimeSmsWaSent = value[UserPreferencesDataStore.AUTH_LAST_SMS_SENT] ?: 0L,
            draftAlias = value[UserPreferencesDataStore.AUTH_ALIAS],
            draftPhotoUrl = value[UserPreferencesDataStore.AUTH_PHOTO_URL],
            birthDate = value[UserPreferencesDataStore.AUTH_BIRTH_DATE],
            inviteCode = value[UserPreferencesDataStore.AUTH_INVITE_CODE],
            username = value[UserPreferencesDataStore.AUTH_USERNAME]
        )
        // A new state object is emitted for every snapshot, even when none of these fields
        // changed.
        downstream.emit(state)
    }
}
