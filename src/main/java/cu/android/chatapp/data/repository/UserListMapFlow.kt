/*
 * Maps a flow of UserEntity lists to User lists. Each collect routes the source through a new
 * UserListMapCollector wrapping the caller's collector.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.UserEntity
import cu.android.chatapp.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserListMapFlow(
    private val source: Flow<List<UserEntity>>
) : Flow<List<User>> {
    override suspend fun collect(collector: FlowCollector<List<User>>) {
        source.collect(UserListMapCollector(collector))
    }
}
