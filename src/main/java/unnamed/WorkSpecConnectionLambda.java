/*
 * Function over an SQLite connection that carries a name, a list and a WorkSpec DAO. On invoke it
 * passes all three, with the connection, to one of the DAO's static K, L or M methods.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WorkSpecConnectionLambda implements Function1 {
   public final int kind;
   public final String name;
   public final List items;
   public final WorkSpecDao_Impl dao;

   public WorkSpecConnectionLambda(String name, List items, WorkSpecDao_Impl dao, int kind) {
      this.kind = kind;
      this.name = name;
      this.items = items;
      this.dao = dao;
   }

   @Override
   public final Object invoke(Object connection) {
      // Kind 0 selects K, 1 selects L and any other value, including negatives, selects M. The
      // argument must be an SQLiteConnection or the cast throws.
      switch (this.kind) {
         case 0:
            return WorkSpecDao_Impl.K(this.name, this.items, this.dao, (SQLiteConnection) connection);
         case 1:
            return WorkSpecDao_Impl.L(this.name, this.items, this.dao, (SQLiteConnection) connection);
         default:
            return WorkSpecDao_Impl.M(this.name, this.items, this.dao, (SQLiteConnection) connection);
      }
   }
}
