/*
 * Reads each Preferences snapshot from the upstream flow and emits the stored TO_DUS_ID string,
 * one value per snapshot.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flujo del dusId guardado, o null si no existe.
 */
class ToDusIdFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // No filtering is applied, so an unchanged id is emitted again on every upstream snapshot.
        upstream.collect { preferences ->
            collector.emit(preferences[UserPreferencesDataStore.TO_DUS_ID])
        }
    }
}
