package cu.android.chatapp.domain.repository

import androidx.paging.PagingData
import cu.android.chatapp.domain.model.CallHistory
import kotlinx.coroutines.flow.Flow

interface CallHistoryRepository {
    /** Paging stream of call-history rows for the given [filter]. */
    fun pagingFlow(filter: String): Flow<PagingData<CallHistory>>

    /** Paging stream of call-history rows for a single peer. */
    fun pagingByPeer(peerJid: String): Flow<PagingData<CallHistory>>

    /** Number of missed calls. */
    fun observeMissedCount(): Flow<Int>

    suspend fun markAllMissedRead(): Unit

    suspend fun markRead(id: String): Unit

    suspend fun delete(id: String): Unit

    /**
     * Bulk removal keyed by a threshold, unlike delete, which targets a single id.
     */
    suspend fun deleteOlderThan(threshold: Long): Unit

    /**
     * The nullable return means callers must handle an id with no matching row.
     */
    suspend fun getById(id: String): CallHistory?
}
