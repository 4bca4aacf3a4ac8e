package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.UserEntity
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Convierte cada entidad emitida a modelo de dominio. Emite `null` si aún no hay fila.
 */
internal fun Flow<UserEntity?>.toUserFlow(): Flow<User?> = map { it?.toDomain() }
