/*
 * Reads each Preferences snapshot from the upstream flow and emits the stored login flag as one
 * Boolean per snapshot.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flujo del estado de login del usuario.
 */
class IsLoggedInFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A missing IS_LOGGED_IN key is emitted as false, so collectors never receive null.
        upstream.collect { preferences ->
            collector.emit(preferences[UserPreferencesDataStore.IS_LOGGED_IN] ?: false)
        }
    }
}
