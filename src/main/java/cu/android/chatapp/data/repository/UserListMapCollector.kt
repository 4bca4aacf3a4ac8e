package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.UserEntity
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserListMapCollector(
    private val downstream: FlowCollector<List<User>>
) : FlowCollector<List<UserEntity>> {
    override suspend fun emit(value: List<UserEntity>) {
        // Maps each emitted entity list to domain users; an empty list emits an empty list.
        downstream.emit(value.map { it.toDomain() })
    }
}
