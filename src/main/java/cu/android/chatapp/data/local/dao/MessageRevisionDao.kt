/*
 * Keeps the edit history of messages. Revisions are inserted once and read back oldest first by
 * editedAt. Existence and count checks answer without loading rows, and single revisions are
 * removed by stanza id.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cu.android.chatapp.data.local.entity.MessageRevisionEntity

@Dao
abstract class MessageRevisionDao {

    /**
     * With IGNORE, a conflicting insert leaves the existing row untouched and returns -1 instead
     * of a new row id, so callers can tell a duplicate from a stored revision.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertRevision(revision: MessageRevisionEntity): Long

    @Query("SELECT * FROM message_revisions WHERE messageId = :messageId ORDER BY editedAt ASC")
    abstract suspend fun getRevisions(messageId: String): List<MessageRevisionEntity>

    @Query("SELECT EXISTS(SELECT 1 FROM message_revisions WHERE revisionStanzaId = :revisionStanzaId)")
    abstract suspend fun exists(revisionStanzaId: String): Boolean

    @Query("SELECT COUNT(*) FROM message_revisions WHERE messageId = :messageId")
    abstract suspend fun countRevisions(messageId: String): Int

    @Query("DELETE FROM message_revisions WHERE revisionStanzaId = :revisionId")
    abstract suspend fun deleteRevision(revisionId: String)
}
