package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flujo del momento de expiración del token, o null si no existe.
 */
class JwtExpireFlow(private val upstream: Flow<Preferences>) : Flow<Long?> {
    /**
     * Each upstream emission yields one value, so edits to unrelated keys re-emit an unchanged
     * expiry.
     */
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect { preferences ->
            collector.emit(preferences[UserPreferencesDataStore.JWT_EXPIRE])
        }
    }
}
