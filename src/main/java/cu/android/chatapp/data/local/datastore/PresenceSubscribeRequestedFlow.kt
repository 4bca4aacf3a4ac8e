package cu.android.chatapp.data.local.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps preferences to the stored set of presence-subscribe requests.
 * Emits an empty set when none is stored.
 */
class PresenceSubscribeRequestedFlow(
    private val flow: Flow<Preferences>
) : Flow<Set<String>> {
    /**
     * Each collect starts a new collection of the upstream flow, and nothing is shared or cached.
     */
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        flow.collect(PresenceSubscribeRequestedCollector(collector))
    }
}
