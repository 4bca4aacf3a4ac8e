/*
 * Converts each emitted user list into a map from jid to display name; a repeated jid keeps its
 * last entry.
 */
package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.User

internal class UserNamesCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Map<String, String>>,
) : kotlinx.coroutines.flow.FlowCollector<List<User>> {
    override suspend fun emit(value: List<User>) {
        collector.emit(value.associate { it.jid to it.displayName })
    }
}
