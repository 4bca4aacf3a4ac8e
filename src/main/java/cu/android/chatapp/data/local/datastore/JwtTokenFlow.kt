/*
 * Turns each preferences snapshot into the decrypted JWT token, and emits null when no token is
 * stored.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JwtTokenFlow(
    private val flow: Flow<Preferences>,
    private val store: UserPreferencesDataStore,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect { prefs ->
            val encrypted = prefs[UserPreferencesDataStore.JWT_TOKEN]
            // A token that fails to decrypt is emitted as null
            val decrypted = encrypted?.let { runCatching { store.tinkManager.decrypt(it) }.getOrNull() }
            // One value is emitted per snapshot, even when only unrelated keys changed, so the
            // same token can arrive repeatedly.
            collector.emit(decrypted)
        }
    }
}
