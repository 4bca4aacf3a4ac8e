/*
 * Emits true for each snapshot whose stored step is exactly WAITING_COMPLETE_PROFILE, and false
 * otherwise, including when the key is missing.
 */
package cu.android.chatapp.data.local.datastore

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class WaitingCompleteProfileCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val b = value[UserPreferencesDataStore.AUTH_STEP] == "WAITING_COMPLETE_PROFILE"
        downstream.emit(b)
    }
}
