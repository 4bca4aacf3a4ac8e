package cu.android.chatapp.data.local.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.MessageEntity

@Dao
interface MessageSearchDao {

    /**
     * Full-text search over message bodies via the `messages_fts` FTS table.
     *
     * The [query] string is passed through unchanged to MATCH (the caller builds the FTS
     * expression). When [groupsOnly] is true, 1:1 chats (`type = 'CHAT'`) are excluded.
     * Ordered newest → oldest by `timestamp`.
     */
    @Transaction
    @Query("""
        SELECT m.* FROM messages AS m
         INNER JOIN messages_fts ON messages_fts.rowid = m.rowid
         INNER JOIN chats AS c ON c.jid = m.chatId
         WHERE messages_fts MATCH :query
           AND m.contentKind = 'TEXT'
           AND (:groupsOnly = 0 OR c.type != 'CHAT')
         ORDER BY m.timestamp DESC
         LIMIT :limit
    """)
    /**
     * A malformed MATCH expression in [query] fails with an SQLite error at run time. Each FTS row
     * links to its message only through rowid, so the two rowids must stay equal.
     */
    suspend fun searchMessages(query: String, groupsOnly: Boolean, limit: Int): List<MessageEntity>

    /**
     * Paged version of the full-text search.
     *
     * Returns [MessageHitRow] (messageId + chatId) instead of full [MessageEntity] rows.
     */
    @Query("""
        SELECT m.id AS messageId, m.chatId
        FROM messages AS m
        INNER JOIN messages_fts ON messages_fts.rowid = m.rowid
        INNER JOIN chats AS c ON c.jid = m.chatId
        WHERE messages_fts MATCH :query
          AND m.contentKind = 'TEXT'
          AND (:groupsOnly = 0 OR c.type != 'CHAT')
        ORDER BY m.timestamp DESC
    """)
    /**
     * There is no LIMIT here; the PagingSource adds paging bounds itself.
     */
    fun searchMessagesPaged(query: String, groupsOnly: Boolean): PagingSource<Int, MessageHitRow>

    /**
     * The most recent text messages matching [query] that contain an `http://` or
     * `https://` link in the stored body.
     */
    @Query("""
        SELECT m.* FROM messages AS m
        INNER JOIN chats AS c ON c.jid = m.chatId
        WHERE m.contentKind = 'TEXT'
          AND (m.body LIKE '%http://%' OR m.body LIKE '%https://%')
          AND m.body LIKE '%' || :query || '%'
          AND (:groupsOnly = 0 OR c.type != 'CHAT')
        ORDER BY m.timestamp DESC
        LIMIT :limit
    """)
    /**
     * [query] sits inside a LIKE pattern, so any % or _ it contains acts as a wildcard. LIKE
     * ignores case only for ASCII letters, and every text message is scanned without the FTS
     * index.
     */
    suspend fun searchMessagesWithLinks(query: String, groupsOnly: Boolean, limit: Int): List<MessageEntity>

    // -- Batch lookups and media search ----------

    /**
     * Fetch entities for a batch of message IDs.
     */
    @Query("SELECT * FROM messages WHERE id IN (:messageIds)")
    suspend fun messagesByIds(messageIds: List<String>): List<MessageEntity>

    /**
     * Returns completed media attachments of one of [mediaTypes] whose file name contains
     * [query]. When [groupsOnly] is true, 1:1 chats are excluded.
     */
    @Query("""
        SELECT DISTINCT a.* FROM attachments AS a
        INNER JOIN messages AS m ON m.id = a.messageId
        INNER JOIN chats    AS c ON c.jid = m.chatId
        WHERE a.status = 'COMPLETED'
          AND (:groupsOnly = 0 OR c.type != 'CHAT')
          AND a.mediaType IN (:mediaTypes)
          AND LOWER(COALESCE(a.fileName, '')) LIKE '%' || LOWER(:query) || '%'
        ORDER BY a.id DESC
        LIMIT :limit
    """)
    /**
     * DISTINCT keeps an attachment from repeating when the joins yield it more than once. A null
     * fileName becomes '', so it only matches an empty [query], and an empty [mediaTypes] list
     * matches nothing.
     */
    suspend fun searchMedia(query: String, mediaTypes: List<String>, groupsOnly: Boolean, limit: Int): List<AttachmentEntity>

    /**
     * Chat rows for the given ids.
     */
    @Query("SELECT * FROM chats WHERE jid IN (:chatIds)")
    suspend fun chatsByIds(chatIds: List<String>): List<ChatEntity>

    // -- Chat-name search ------------------------------------------------------------

    /** Chats whose name contains [rawQuery]; when [groupsOnly] is true, 1:1 chats are excluded. */
    @Query("""
        SELECT * FROM chats
        WHERE name LIKE '%' || :rawQuery || '%'
          AND (:groupsOnly = 0 OR type != 'CHAT')
        ORDER BY name ASC
        LIMIT :limit
    """)
    /**
     * [rawQuery] is used as a LIKE pattern, so % and _ in it are wildcards.
     */
    suspend fun searchChatNames(rawQuery: String, groupsOnly: Boolean, limit: Int): List<ChatEntity>

    /** Newest text message in [chatId] matching [query]. */
    @Query("""
        SELECT * FROM messages
         WHERE id = (
             SELECT m.id FROM messages_fts AS fts
              INNER JOIN messages AS m ON m.rowid = fts.rowid
              WHERE fts.chatId = :chatId
                AND fts MATCH :query
                AND m.contentKind = 'TEXT'
              ORDER BY m.timestamp DESC
              LIMIT 1
         )
    """)
    /**
     * If nothing matches, the subquery yields NULL, id = NULL selects no row, and the result is
     * null.
     */
    suspend fun bestMatchInChat(query: String, chatId: String): MessageEntity?

    /** Number of rows in the messages FTS index. */
    @Query("SELECT COUNT(*) FROM messages_fts")
    suspend fun countFtsRows(): Int

    /**
     * Return the distinct subset of [jids] that have at least one `sync_state = 'SYNCED'`
     * chat row.
     */
    @Query("SELECT jid FROM chats WHERE jid IN (:jids) AND sync_state = 'SYNCED'")
    suspend fun contactJidsWithChat(jids: List<String>): List<String>

    /**
     * Sorted by id as text, not by time.
     */
    @Query("SELECT * FROM messages WHERE chatId = :chatId ORDER BY id ASC")
    suspend fun messagesByChatForTest(chatId: String): List<MessageEntity>

    /**
     * doc_count is summed over all view rows for a term, and equal counts sort alphabetically so
     * the order is stable. Both length bounds are inclusive.
     */
    @Query("""
        SELECT
            term AS term,
            SUM(doc_count) AS docCount
        FROM messages_fts_v
        WHERE LENGTH(term) BETWEEN :minLength AND :maxLength
        GROUP BY term
        ORDER BY docCount DESC, term ASC
        LIMIT :limit
    """)
    suspend fun vocabularyTerms(minLength: Int, maxLength: Int, limit: Int): List<FtsTermRow>
}
