package cu.android.chatapp.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * History entries are plain strings; record and remove both take the raw query text.
 */
interface RecentSearchesRepository {
    /** Emite la lista de búsquedas recientes. */
    fun observe(): Flow<List<String>>

    /** Registra una búsqueda. */
    suspend fun record(rawQuery: String)

    /** Borra una búsqueda específica. */
    suspend fun remove(rawQuery: String)

    /** Borra todo el historial. */
    suspend fun clearAll()
}
