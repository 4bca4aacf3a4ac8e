/*
 * Exposes a user-list flow as a jid-to-display-name map flow, converting each upstream list
 * through UserNamesCollector as it arrives.
 */
package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.User
import kotlinx.coroutines.flow.Flow

internal class UserNamesFlow(
    private val source: Flow<List<User>>,
) : Flow<Map<String, String>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Map<String, String>>) {
        source.collect(UserNamesCollector(collector))
    }
}
