/*
 * Presents a Preferences flow as a flow of AuthRegistrationState values, with each collect call
 * wrapping its caller in a new RegistrationStateCollector, so concurrent collectors share no
 * mapping state.
 */
package cu.android.chatapp.data.local.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class RegistrationStateFlow(
    private val flow: Flow<Preferences>
) : Flow<UserPreferencesDataStore.AuthRegistrationState> {

    override suspend fun collect(
        collector: FlowCollector<UserPreferencesDataStore.AuthRegistrationState>
    ) {
        val registrationStateCollector = RegistrationStateCollector(collector)
        flow.collect(registrationStateCollector)
    }
}
