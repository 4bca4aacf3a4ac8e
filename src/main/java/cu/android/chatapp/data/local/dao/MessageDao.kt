package cu.android.chatapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.domain.model.MessageStatus
import kotlinx.coroutines.flow.Flow

/**
 * Status texts rank PENDING/ERROR < SENDING < SENT < DELIVERED < READ wherever a query only moves a
 * message forward.
 */
@Dao
interface MessageDao {

    /**
     * Inserts the row, or rewrites every column of the row with the same id. Unlike REPLACE this
     * never deletes the old row, so its attachments and revisions survive.
     */
    @Upsert
    suspend fun upsertMessage(message: MessageEntity)

    /**
     * A row whose id already exists makes the insert fail.
     */
    @Insert
    suspend fun insertMessage(message: MessageEntity)

    @Query("SELECT * FROM messages WHERE id = :messageId")
    suspend fun getMessageById(messageId: String): MessageEntity?

    /**
     * The message [referenceId] names by its id, origin id or stanza id, never [selfMessageId]
     * itself.
     */
    @Query("SELECT * FROM messages WHERE (id = :referenceId OR originId = :referenceId OR stanzaId = :referenceId) AND id != :selfMessageId LIMIT 1")
    suspend fun findByReferencedId(referenceId: String, selfMessageId: String): MessageEntity?

    /** Oldest first. */
    @Query("SELECT * FROM messages WHERE chatId = :chatId ORDER BY timestamp ASC, id ASC")
    fun observeMessagesByChatId(chatId: String): Flow<List<MessageEntity>>

    @Query("SELECT * FROM messages WHERE chatId = :chatId ORDER BY timestamp ASC")
    suspend fun getMessagesByChatIdForDebug(chatId: String): List<MessageEntity>

    @Query("SELECT * FROM messages WHERE chatId = :chatId ORDER BY timestamp DESC, id DESC LIMIT 1")
    suspend fun getLastMessage(chatId: String): MessageEntity?

    /**
     * The newest [limit] messages of the chat, newest first, each with its first attachment and
     * that attachment's transfer.
     */
    @Query("""
        SELECT m.id, m.chatId, m.senderJid, m.body, m.timestamp, m.status, m.isGroup, m.isOutgoing,
               m.type, m.isRetracted, m.retractedBy, m.isRetractedByModerator, m.isForwarded,
               m.originId, m.stanzaId, m.replyToId, m.replyToSenderJid, m.replyToBody, m.isEdited,
               m.editedAt, a.id AS attachmentId, a.media_type AS attachmentMediaType,
               a.local_path AS attachmentLocalPath, a.remote_url AS attachmentRemoteUrl,
               a.mime_type AS attachmentMimeType, a.file_size AS attachmentFileSize,
               a.file_name AS attachmentFileName, a.width AS attachmentWidth,
               a.height AS attachmentHeight, a.duration_ms AS attachmentDurationMs,
               a.waveform AS attachmentWaveform, a.upload_progress AS attachmentUploadProgress,
               t.status AS transferStatus, t.bytes_transferred AS transferBytesTransferred,
               t.total_bytes AS transferTotalBytes, t.pause_reason AS transferPauseReason,
               t.terminal_reason AS transferTerminalReason
        FROM messages m
        LEFT JOIN attachments a ON a.message_id = m.id AND a.position = 0
        LEFT JOIN transfers t ON t.attachment_id = a.id
        WHERE m.chatId = :chatId
        ORDER BY m.timestamp DESC, m.id DESC
        LIMIT :limit
    """)
    fun observeTimelineWindow(chatId: String, limit: Int): Flow<List<TimelineRow>>

    /**
     * Every chat, deleted ones included, with its newest message and that message's first
     * attachment. Pinned chats come first, then the most recent activity.
     */
    @Query("""
        SELECT c.id AS chatId, c.contactJid, c.name AS chatName, c.isGroup, c.roomJid, c.isDeleted,
               c.unreadCount, c.isPinned, c.isMuted, c.draft, c.isEncrypted, m.id AS messageId,
               m.body AS messageBody, m.timestamp AS messageTimestamp, m.status AS messageStatus,
               m.isGroup AS messageIsGroup, m.isOutgoing AS messageIsOutgoing,
               m.isRetracted AS messageIsRetracted,
               m.isRetractedByModerator AS messageIsRetractedByModerator, m.type AS messageType,
               a.media_type AS attachmentMediaType, a.file_name AS attachmentFileName
        FROM chats c
        LEFT JOIN messages m ON m.id = (
            SELECT id FROM messages WHERE chatId = c.id ORDER BY timestamp DESC, id DESC LIMIT 1)
        LEFT JOIN attachments a ON a.message_id = m.id AND a.position = 0
        ORDER BY c.isPinned DESC, COALESCE(m.timestamp, c.lastMessageAt) DESC
    """)
    fun observeChatPreviews(): Flow<List<ChatPreviewRow>>

    @Query("UPDATE messages SET status = :status WHERE id = :messageId")
    suspend fun updateMessageStatus(messageId: String, status: String)

    @Query("UPDATE messages SET status = :status WHERE id = :messageId")
    suspend fun updateStatus(messageId: String, status: MessageStatus)

    /**
     * Moves the status forward only, so a late DELIVERED never downgrades READ.
     */
    @Query("""
        UPDATE messages SET status = :status WHERE id = :messageId
          AND (CASE status WHEN 'READ' THEN 4 WHEN 'DELIVERED' THEN 3 WHEN 'SENT' THEN 2 WHEN 'SENDING' THEN 1 ELSE 0 END)
            < (CASE :status WHEN 'READ' THEN 4 WHEN 'DELIVERED' THEN 3 WHEN 'SENT' THEN 2 WHEN 'SENDING' THEN 1 ELSE 0 END)
    """)
    suspend fun updateMessageStatusIfHigher(messageId: String, status: String)

    @Query("UPDATE messages SET status = 'ERROR' WHERE id = :messageId")
    suspend fun markMessageError(messageId: String)

    @Query("UPDATE messages SET body = :body, status = :status WHERE id = :messageId")
    suspend fun updateBodyAndStatus(messageId: String, body: String, status: String)

    @Query("UPDATE messages SET attachmentUrl = :mediaUrl WHERE id = :messageId")
    suspend fun updateMediaUrl(messageId: String, mediaUrl: String)

    /**
     * Our messages in the chat that are at least [fromStatus] and below [toStatus], sent up to
     * [upTo], move to [toStatus].
     */
    @Query("""
        UPDATE messages SET status = :toStatus
        WHERE chatId = :chatId AND senderJid = :localJid AND timestamp <= :upTo
          AND (CASE status WHEN 'READ' THEN 4 WHEN 'DELIVERED' THEN 3 WHEN 'SENT' THEN 2 WHEN 'SENDING' THEN 1 ELSE 0 END)
            >= (CASE :fromStatus WHEN 'READ' THEN 4 WHEN 'DELIVERED' THEN 3 WHEN 'SENT' THEN 2 WHEN 'SENDING' THEN 1 ELSE 0 END)
          AND (CASE status WHEN 'READ' THEN 4 WHEN 'DELIVERED' THEN 3 WHEN 'SENT' THEN 2 WHEN 'SENDING' THEN 1 ELSE 0 END)
            < (CASE :toStatus WHEN 'READ' THEN 4 WHEN 'DELIVERED' THEN 3 WHEN 'SENT' THEN 2 WHEN 'SENDING' THEN 1 ELSE 0 END)
    """)
    suspend fun markSentAsReadUpTo(chatId: String, localJid: String, fromStatus: String, upTo: Long, toStatus: String)

    @Query("SELECT id, status, timestamp FROM messages WHERE chatId = :chatId AND senderJid != :ownJid AND status != :readStatus ORDER BY timestamp DESC, id DESC LIMIT 1")
    suspend fun getLastUnreadIncoming(chatId: String, ownJid: String, readStatus: String): MessageStatusRow?

    @Query("UPDATE messages SET status = :readStatus WHERE chatId = :chatId AND senderJid != :ownJid AND status != :readStatus")
    suspend fun markIncomingAsRead(chatId: String, ownJid: String, readStatus: String)

    /**
     * Marks every incoming message of the chat read and returns the newest one that was not read
     * before, or null when there was none.
     */
    @Transaction
    suspend fun markAllIncomingAsRead(chatId: String, ownJid: String, readStatus: String): MessageStatusRow? {
        val lastUnread = getLastUnreadIncoming(chatId, ownJid, readStatus)
        if (lastUnread != null) markIncomingAsRead(chatId, ownJid, readStatus)
        return lastUnread
    }

    @Query("UPDATE messages SET body = :body, isEdited = 1, editedAt = :editedAt WHERE id = :messageId")
    suspend fun applyCorrection(messageId: String, body: String, editedAt: Long)

    @Query("UPDATE messages SET body = :newText, isEdited = 1, editedAt = :editedAt WHERE id = :messageId")
    suspend fun editMessage(messageId: String, newText: String, editedAt: Long)

    /**
     * Puts back an earlier body; a null [editedAt] means the message is no longer edited.
     */
    @Query("UPDATE messages SET body = :body, editedAt = :editedAt, isEdited = (:editedAt IS NOT NULL) WHERE id = :messageId")
    suspend fun restoreBody(messageId: String, body: String, editedAt: Long?)

    @Query("UPDATE messages SET isRetracted = 1, retractedBy = :retractedBy, isRetractedByModerator = :isRetractedByModerator WHERE id = :messageId")
    suspend fun retractMessage(messageId: String, retractedBy: String?, isRetractedByModerator: Boolean)

    @Query("DELETE FROM messages WHERE id = :messageId")
    suspend fun deleteMessageById(messageId: String)

    @Query("DELETE FROM messages WHERE chatId = :chatId")
    suspend fun deleteMessagesByChatId(chatId: String)

    @Query("SELECT * FROM messages WHERE body LIKE :pattern LIMIT 1")
    suspend fun findMessageByBodyPattern(pattern: String): MessageEntity?

    /**
     * Our own message in the room with this body, sent since [since], that the room has not yet
     * echoed (not yet DELIVERED or READ) when there is one; the oldest such message wins.
     */
    @Query("""
        SELECT * FROM messages
        WHERE chatId = :chatId AND body = :body AND timestamp >= :since
          AND (senderJid = :localSenderJid OR senderJid LIKE :localFullJidPattern)
        ORDER BY (status IN ('DELIVERED', 'READ')), timestamp ASC
        LIMIT 1
    """)
    suspend fun findRecentOutgoingGroupMessage(chatId: String, body: String, localSenderJid: String, localFullJidPattern: String, since: Long): MessageEntity?

    /**
     * Our own message in a one-to-one chat sent between [since] and [until]; an empty [body]
     * matches any body.
     */
    @Query("""
        SELECT * FROM messages
        WHERE chatId = :chatId AND senderJid = :senderJid AND timestamp BETWEEN :since AND :until
          AND (:body = '' OR body = :body)
        ORDER BY (status IN ('DELIVERED', 'READ')), timestamp ASC
        LIMIT 1
    """)
    suspend fun findRecentOutgoing1to1(chatId: String, senderJid: String, since: Long, until: Long, body: String): MessageEntity?

    // ── Send queue ────────────────────────────────────────────────────────

    /** Outgoing PENDING messages whose next retry is due at [now]. */
    @Query("SELECT * FROM messages WHERE isOutgoing = 1 AND status = 'PENDING' AND nextRetryAt <= :now ORDER BY timestamp ASC")
    suspend fun getRetryableMessages(now: Long): List<MessageEntity>

    /** Outgoing PENDING messages created before [cutoff]. */
    @Query("SELECT * FROM messages WHERE isOutgoing = 1 AND status = 'PENDING' AND timestamp < :cutoff ORDER BY timestamp ASC")
    suspend fun getExpiredPendingMessages(cutoff: Long): List<MessageEntity>

    @Query("SELECT * FROM messages WHERE isOutgoing = 1 AND status = 'ERROR' ORDER BY timestamp ASC")
    suspend fun getFailedOutgoingMessages(): List<MessageEntity>

    /** Messages left in SENDING for more than [olderThan] ms. */
    @Query("SELECT * FROM messages WHERE status = 'SENDING' AND timestamp < (CAST(strftime('%s', 'now') AS INTEGER) * 1000 - :olderThan)")
    suspend fun getStaleSendingMessages(olderThan: Long): List<MessageEntity>

    /** Puts the messages getStaleSendingMessages returns back to PENDING. */
    @Query("UPDATE messages SET status = 'PENDING' WHERE status = 'SENDING' AND timestamp < (CAST(strftime('%s', 'now') AS INTEGER) * 1000 - :olderThan)")
    suspend fun recoverStaleSendingMessages(olderThan: Long)

    @Query("UPDATE messages SET status = 'PENDING', sendAttempts = 0, nextRetryAt = 0 WHERE id IN (:messageIds)")
    suspend fun requeueFailedMessages(messageIds: List<String>)

    @Query("UPDATE messages SET sendAttempts = :sendAttempts, nextRetryAt = :nextRetryAt WHERE id = :messageId")
    suspend fun markSendAttempt(messageId: String, sendAttempts: Int, nextRetryAt: Long)

    @Query("UPDATE messages SET nextRetryAt = :nextRetryAt WHERE id = :messageId")
    suspend fun scheduleNextRetry(messageId: String, nextRetryAt: Long)

    @Query("UPDATE messages SET sendAttempts = 0, nextRetryAt = 0 WHERE id = :messageId")
    suspend fun resetSendAttempts(messageId: String)
}
