/*
 * Implements the full-text index queries by preparing each SQL statement on a connection from
 * performSuspending, stepping it, and closing it in a finally block, so the statement is released
 * even when a step throws. Writes run with read-only false and inside a transaction, while reads
 * run read-only outside one. The rebuild statements depend on each other: rebuildFtsFromMap joins
 * through fts_doc_map, so it only indexes messages that rebuildDocMap has already mapped.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import cu.android.chatapp.data.local.entity.MessageFtsEntity
import kotlin.reflect.KClass

public class MessageFtsDao_Impl(
  __db: RoomDatabase,
) : MessageFtsDao {
  private val db: RoomDatabase

  init {
    this.db = __db
  }

  /**
   * A single step runs the whole DELETE; statements that return no rows need nothing else.
   */
  public override suspend fun clearFts(): Unit = performSuspending(db, false, true) { connection ->
    val statement = connection.prepare("DELETE FROM messages_fts")
    try {
      statement.step()
    } finally {
      statement.close()
    }
  }

  public override suspend fun allFtsRows(): List<MessageFtsEntity> = performSuspending(db, true, false) { connection ->
    val statement = connection.prepare("SELECT * FROM messages_fts")
    try {
      // Looks up the body column by name and throws if the result has no such column, rather than
      // assuming its position.
      val bodyIndex = getColumnIndexOrThrow(statement, "body")
      val result = mutableListOf<MessageFtsEntity>()
      while (statement.step()) {
        val body = statement.getText(bodyIndex)
        result.add(MessageFtsEntity(body))
      }
      result
    } finally {
      statement.close()
    }
  }

  /**
   * One step runs the INSERT ... SELECT for every matching row at once.
   */
  public override suspend fun rebuildFtsFromMap(): Unit = performSuspending(db, false, true) { connection ->
    val statement = connection.prepare("\n        INSERT INTO messages_fts(docid, body)\n        SELECT m.docid, msg.body\n        FROM fts_doc_map m\n        JOIN messages msg ON msg.id = m.messageId\n        WHERE msg.isRetracted = 0 AND msg.body <> '' AND msg.type NOT LIKE 'SYSTEM_%'\n        ")
    try {
      statement.step()
    } finally {
      statement.close()
    }
  }

  public override suspend fun clearDocMap(): Unit = performSuspending(db, false, true) { connection ->
    val statement = connection.prepare("DELETE FROM fts_doc_map")
    try {
      statement.step()
    } finally {
      statement.close()
    }
  }

  public override suspend fun countMapped(): Int = performSuspending(db, true, false) { connection ->
    val statement = connection.prepare("SELECT COUNT(*) FROM fts_doc_map")
    try {
      // COUNT(*) returns one row, so the 0 branch applies only if no row comes back; a count above
      // Int.MAX_VALUE would wrap on toInt.
      if (statement.step()) statement.getLong(0).toInt() else 0
    } finally {
      statement.close()
    }
  }

  public override suspend fun rebuildDocMap(): Unit = performSuspending(db, false, true) { connection ->
    val statement = connection.prepare("\n        INSERT INTO fts_doc_map(messageId)\n        SELECT id FROM messages\n        WHERE isRetracted = 0 AND body <> '' AND type NOT LIKE 'SYSTEM_%'\n        ")
    try {
      statement.step()
    } finally {
      statement.close()
    }
  }

  public override suspend fun countIndexed(): Int = performSuspending(db, true, false) { connection ->
    val statement = connection.prepare("SELECT COUNT(*) FROM messages_fts")
    try {
      if (statement.step()) statement.getLong(0).toInt() else 0
    } finally {
      statement.close()
    }
  }

  public override suspend fun countEligible(): Int = performSuspending(db, true, false) { connection ->
    val statement = connection.prepare("\n        SELECT COUNT(*) FROM messages\n        WHERE isRetracted = 0 AND body <> '' AND type NOT LIKE 'SYSTEM_%'\n        ")
    try {
      if (statement.step()) statement.getLong(0).toInt() else 0
    } finally {
      statement.close()
    }
  }

  public companion object {
    /**
     * Reports that none of these queries needs a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
