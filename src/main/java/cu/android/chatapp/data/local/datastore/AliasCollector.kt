/*
 * Maps each Preferences snapshot to its stored alias and forwards it downstream.
 */
package cu.android.chatapp.data.local.datastore

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class AliasCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // The key may be absent, so alias can be null, and null is still emitted.
        val alias = value[UserPreferencesDataStore.AUTH_ALIAS]
        downstream.emit(alias)
    }
}
