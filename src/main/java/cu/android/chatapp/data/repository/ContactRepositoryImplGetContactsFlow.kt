package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.UserEntity
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Convierte cada lista de entidades emitida a una lista de modelos de dominio.
 */
internal fun Flow<List<UserEntity>>.toUsersFlow(): Flow<List<User>> =
    map { entities -> entities.map { it.toDomain() } }
