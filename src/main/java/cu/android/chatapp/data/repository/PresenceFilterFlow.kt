/*
 * Filters a ConnectionState flow down to Authenticated values. Each collect wraps the caller's
 * collector in a new PresenceFilterCollector.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.domain.model.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PresenceFilterFlow(
    private val source: Flow<ConnectionState>
) : Flow<ConnectionState> {
    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        source.collect(PresenceFilterCollector(collector))
    }
}
