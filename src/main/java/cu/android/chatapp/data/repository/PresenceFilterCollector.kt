/*
 * Forwards only Authenticated connection states to the wrapped collector and drops every other
 * state without emitting.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.domain.model.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

internal class PresenceFilterCollector(
    private val downstream: FlowCollector<ConnectionState>
) : FlowCollector<ConnectionState> {
    override suspend fun emit(value: ConnectionState) {
        if (value is ConnectionState.Authenticated) {
            downstream.emit(value)
        }
    }
}
