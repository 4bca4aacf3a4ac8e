/*
 * Declares Room queries that keep a full-text index of message bodies. Only eligible messages are
 * indexed: not retracted, a non-empty body, and a type outside SYSTEM_%. The doc map gives each
 * eligible message a docid, the FTS table is filled from that map, and the counts let callers
 * compare the eligible, mapped and indexed totals.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import cu.android.chatapp.data.local.entity.MessageFtsEntity

@Dao
public interface MessageFtsDao {
  @Query("DELETE FROM messages_fts")
  public suspend fun clearFts()

  @Query("SELECT * FROM messages_fts")
  public suspend fun allFtsRows(): List<MessageFtsEntity>

  @Query("""
        INSERT INTO messages_fts(docid, body)
        SELECT m.docid, msg.body
        FROM fts_doc_map m
        JOIN messages msg ON msg.id = m.messageId
        WHERE msg.isRetracted = 0 AND msg.body <> '' AND msg.type NOT LIKE 'SYSTEM_%'
        """)
  public suspend fun rebuildFtsFromMap()

  @Query("DELETE FROM fts_doc_map")
  public suspend fun clearDocMap()

  @Query("SELECT COUNT(*) FROM fts_doc_map")
  public suspend fun countMapped(): Int

  /**
   * In LIKE the underscore matches any single character, so SYSTEM_% also excludes types such as
   * SYSTEMX.
   */
  @Query("""
        INSERT INTO fts_doc_map(messageId)
        SELECT id FROM messages
        WHERE isRetracted = 0 AND body <> '' AND type NOT LIKE 'SYSTEM_%'
        """)
  public suspend fun rebuildDocMap()

  @Query("SELECT COUNT(*) FROM messages_fts")
  public suspend fun countIndexed(): Int

  @Query("""
        SELECT COUNT(*) FROM messages
        WHERE isRetracted = 0 AND body <> '' AND type NOT LIKE 'SYSTEM_%'
        """)
  public suspend fun countEligible(): Int
}
