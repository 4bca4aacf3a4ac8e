/*
 * Turns call-end events from the call manager into stored call history rows, and offers paged
 * reads, lookups, read marking and deletion over the DAO. A collector started when the singleton
 * is built handles each CallEnded event in order. It works out direction, timing, status and
 * duration, creates a chat row for the peer if none exists, and sends a structured call message
 * only when this side placed the call. It then validates and upserts the row. Each stage catches
 * its own failures, so one bad event does not stop the others.
 */
package cu.android.chatapp.data.repository

import android.util.Log

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import cu.android.chatapp.data.local.dao.CallHistoryDao
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.entity.CallHistoryEntity
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.remote.CallEvent
import cu.android.chatapp.data.remote.CallManager
import cu.android.chatapp.data.remote.xmpp.extension.StructuredMessagePayload
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.CallHistory
import cu.android.chatapp.domain.model.CallHistoryStatus
import cu.android.chatapp.domain.model.bareJid
import cu.android.chatapp.domain.model.computeDurationSeconds
import cu.android.chatapp.domain.model.toDomain
import cu.android.chatapp.domain.model.toHistoryStatus
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.CallHistoryRepository
import cu.android.chatapp.domain.repository.ChatRepository

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Singleton
class CallHistoryRepositoryImpl @Inject constructor(
    private val dao: CallHistoryDao,
    private val chatDao: ChatDao,
    private val callManager: CallManager,
    private val authRepository: AuthRepository,
    private val chatRepository: ChatRepository,
    private val appScope: CoroutineScope,
) : CallHistoryRepository {

    init {
        // Observe call events to persist call history and send summaries
        appScope.launch {
            callManager.callEvents.collect { event ->
                if (event is CallEvent.CallEnded) {
                    // The try keeps the collect loop alive, because an exception escaping here
                    // would end the launched coroutine and stop all later history recording.
                    try {
                        handleCallEnded(event)
                    } catch (e: Exception) {
                        Log.e("CallHistoryRepo", "handleCallEnded failed", e)
                    }
                }
            }
        }
    }

    private suspend fun handleCallEnded(event: CallEvent.CallEnded) {
        // The peer is reduced to its bare jid when possible, so the chat id, the history key and
        // later per-peer queries all match.
        val peerJid = event.jid.bareJid() ?: event.jid
        val myBare = authRepository.getSavedJid().bareJid()
        // Prefer direction from event; fall back to compare peer with mine
        val direction = event.direction.ifBlank {
            val isSelf = (myBare != null && peerJid == myBare)
            if (isSelf || event.isCaller) "OUTGOING" else "INCOMING"
        }.let { if (peerJid.equals(myBare, ignoreCase = true)) "OUTGOING" else it }

        // startedAt holds the answer time and is stored as answeredAt, while beganAt is the call
        // start. Zero start or end times fall back to the current clock.
        val startedAt = event.answeredAt
        val beganAt = if (event.startedAt != 0L) event.startedAt else System.currentTimeMillis()
        val endedAt = if (event.endedAt != 0L) event.endedAt else System.currentTimeMillis()
        val status: CallHistoryStatus = event.endReason.toHistoryStatus(startedAt, event.wasCallingBeforeProceed)
        val duration = computeDurationSeconds(startedAt, endedAt, status)
        // Only incoming calls can count as missed for the receiver. The row stores the negation as
        // isRead.
        val isMissedForReceiver = status in listOf(
            CallHistoryStatus.MISSED,
            CallHistoryStatus.CANCELED,
            CallHistoryStatus.REJECTED,
            CallHistoryStatus.NO_ANSWER
        ) && direction == "INCOMING"

        // Ensure there is a Chat row for the peer
        try {
            // The chat row is created only when missing, so an existing chat's name and timestamp
            // are left alone. The name is the jid's local part, so "bob@host" gives "bob".
            val existingChat = chatDao.getChatById(peerJid)
            if (existingChat == null) {
                val chat = ChatEntity(
                    id = peerJid,
                    contactJid = peerJid,
                    name = peerJid.substringBefore("@"),
                    false,
                    lastMessageAt = endedAt
                )
                chatDao.upsertChat(chat)
            }
        } catch (e: Exception) {
            Log.w("CallHistoryRepo", "ensure chat failed", e)
        }

        // The id joins start time, peer hash, end time and the last 8 characters of a random UUID.
        // Two calls with the same peer and times therefore still get distinct keys, as in
        // "call_1000_<hash>_5000_ab12cd34".
        val id = "call_${beganAt}_${peerJid.hashCode()}_${endedAt}_${UUID.randomUUID().toString().takeLast(8)}"

        // Only the caller sends the call payload message to the peer
        var messageThreadId: String? = null
        if (event.isCaller) {
            try {
                val incoming = direction == "INCOMING"
                // The caller or callee field uses the saved full jid, falling back to the bare
                // form.
                val me = authRepository.getSavedJid() ?: myBare ?: ""
                val payload = StructuredMessagePayload.Call(
                    id = id,
                    duration = duration.toLong(),
                    isVideo = event.isVideo,
                    isIncoming = incoming,
                    callerJid = if (incoming) peerJid else me,
                    calleeJid = if (incoming) me else peerJid
                )
                val wire = StructuredMessagePayload.serialize(payload)
                val res = chatRepository.sendStructuredMessage(peerJid, wire)
                // messageThreadId is set only on a successful send, so rows whose message failed
                // keep a null xmppMessageId.
                if (res is Result.Success<*>) messageThreadId = id
            } catch (_: Exception) { /* send failures are ignored */ }
        }

        // Persist call history
        val item = CallHistoryEntity(
            id = id,
            chatId = peerJid,
            peerJid = peerJid,
            peerName = null,
            direction = direction,
            type = if (event.isVideo) "VIDEO" else "AUDIO",
            status = status.name,
            startedAt = beganAt,
            answeredAt = startedAt,
            endedAt = endedAt,
            durationSeconds = duration,
            endReason = event.endReason.name,
            xmppMessageId = messageThreadId,
            isVideo = event.isVideo,
            isRead = !isMissedForReceiver
        )
        try {
            // If validation throws, the upsert is skipped and this call leaves no history row.
            item.validate()
            dao.upsert(item)
        } catch (e: Exception) {
            Log.e("CallHistoryRepo", "upsert failed validation", e)
        }
    }

    /**
     * Each call builds a new Pager with pages of 20 and no placeholders, and maps every entity in
     * a page to its domain model.
     */
    override fun pagingFlow(filter: String): Flow<PagingData<CallHistory>> =
        Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { dao.pagingSource(filter) },
        ).flow.map { paging -> paging.map { it.toDomain() } }

    override fun pagingByPeer(peerJid: String): Flow<PagingData<CallHistory>> {
        // The jid is normalized the same way as in handleCallEnded, so it matches the stored
        // peerJid.
        val bare = peerJid.bareJid() ?: peerJid
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { dao.pagingByPeer(bare) },
        ).flow.map { paging -> paging.map { it.toDomain() } }
    }

    /**
     * Returns null when no row has this id.
     */
    override suspend fun getById(id: String): CallHistory? =
        dao.getById(id)?.toDomain()

    override suspend fun markAllMissedRead() = dao.markAllMissedRead()

    override suspend fun markRead(id: String) = dao.markRead(id)

    override suspend fun delete(id: String) = dao.deleteById(id)

    override suspend fun deleteOlderThan(threshold: Long) = dao.deleteOlderThan(threshold)

    override fun observeMissedCount(): Flow<Int> = dao.observeMissedCount()
}
