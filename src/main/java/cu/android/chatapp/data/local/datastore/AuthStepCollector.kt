/*
 * Turns each Preferences snapshot into an AuthStep and forwards it, giving one emission per
 * snapshot.
 */
package cu.android.chatapp.data.local.datastore

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class AuthStepCollector(
    private val downstream: FlowCollector<AuthStep>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val s = value[UserPreferencesDataStore.AUTH_STEP]
        // Only these two exact strings match, so a missing key, other text or different casing
        // gives AuthStep.NONE.
        val step = when (s) {
            "WAITING_REGISTER" -> AuthStep.WAITING_REGISTER
            "WAITING_COMPLETE_PROFILE" -> AuthStep.WAITING_COMPLETE_PROFILE
            else -> AuthStep.NONE
        }
        downstream.emit(step)
    }
}
