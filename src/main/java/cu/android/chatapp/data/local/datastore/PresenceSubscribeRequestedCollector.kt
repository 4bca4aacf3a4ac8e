/*
 * Adapts a collector of string sets to accept Preferences snapshots, passing on the
 * presence-subscribe request set from each snapshot.
 */
package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore.Keys.PRESENCE_SUB_REQ

import kotlinx.coroutines.flow.FlowCollector

class PresenceSubscribeRequestedCollector(
    private val collector: FlowCollector<Set<String>>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key becomes an empty set, so downstream gets a non-null set for every
        // snapshot.
        val set = value[PRESENCE_SUB_REQ] ?: emptySet()
        collector.emit(set)
    }
}
