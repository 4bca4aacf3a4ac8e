/*
 * Loads one page of the message timeline for Paging through Room's limit/offset paging. The base
 * class runs the query with LIMIT and OFFSET for the requested page and watches the given tables,
 * so the source is invalidated when they change. convertRows turns the rows of that page into
 * TimelineRow objects.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending

/**
 * tables must name every table the query reads from, because a table left out would not trigger
 * invalidation when its rows change.
 */
class MessagePagingSource(
  query: RoomRawQuery,
  private val dao: MessageDao_Impl,
  db: RoomDatabase,
  vararg tables: String
) : LimitOffsetPagingSource<TimelineRow>(query, db, *tables) {
  /**
   * Runs read-only and outside a transaction on the database held by the DAO, reading every row
   * the limited query returns.
   */
  public override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<TimelineRow> = performSuspending(dao.__db, true, false) { connection ->
    val statement = connection.prepare(limitOffsetQuery.sql)
    // Binds the query's arguments to the statement before it is stepped.
    limitOffsetQuery.getBindingFunction().invoke(statement)
    try {
      val result = mutableListOf<TimelineRow>()
      // Integer flag columns become Booleans by != 0, so 1 gives true and 0 gives false. Nullable
      // columns are tested with isNull before reading, since a Long getter on NULL gives 0 rather
      // than null.
      while (statement.step()) {
        // Columns are read by position, in the select order of the query.
        result.add(
          TimelineRow(
            statement.getText(0),
            statement.getText(1),
            statement.getText(2),
            statement.getText(3),
            statement.getLong(4),
            statement.getText(5),
            statement.getLong(6).toInt() != 0,
            statement.getLong(7).toInt() != 0,
            statement.getText(8),
            statement.getLong(9).toInt() != 0,
            if (statement.isNull(10)) null else statement.getText(10),
            statement.getLong(11).toInt() != 0,
            statement.getLong(12).toInt() != 0,
            if (statement.isNull(13)) null else statement.getText(13),
            if (statement.isNull(14)) null else statement.getText(14),
            if (statement.isNull(15)) null else statement.getText(15),
            if (statement.isNull(16)) null else statement.getText(16),
            if (statement.isNull(17)) null else statement.getText(17),
            statement.getLong(18).toInt() != 0,
            if (statement.isNull(19)) null else statement.getLong(19),
            if (statement.isNull(20)) null else statement.getText(20),
            if (statement.isNull(21)) null else statement.getText(21),
            if (statement.isNull(22)) null else statement.getText(22),
            if (statement.isNull(23)) null else statement.getText(23),
            if (statement.isNull(24)) null else statement.getText(24),
            if (statement.isNull(25)) null else statement.getLong(25),
            if (statement.isNull(26)) null else statement.getText(26),
            if (statement.isNull(27)) null else statement.getLong(27).toInt(),
            if (statement.isNull(28)) null else statement.getLong(28).toInt(),
            if (statement.isNull(29)) null else statement.getLong(29),
            if (statement.isNull(30)) null else statement.getText(30),
            if (statement.isNull(31)) null else statement.getLong(31).toInt(),
            if (statement.isNull(32)) null else statement.getText(32),
            if (statement.isNull(33)) null else statement.getLong(33),
            if (statement.isNull(34)) null else statement.getLong(34),
            if (statement.isNull(35)) null else statement.getText(35),
            if (statement.isNull(36)) null else statement.getText(36)
          )
        )
      }
      // An empty page yields an empty list rather than null.
      result
    } finally {
      statement.close()
    }
  }
}
