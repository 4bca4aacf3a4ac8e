/*
 * A one-argument function run against an SQLiteConnection. It forwards a stored string and a
 * PollDao_Impl to one of four static PollDao_Impl helpers chosen by classId. The mapping is 0 to
 * getPollsSql, 1 to getPollOnceSql, 2 to getPollSql, and anything else to getPollsByStatusSql.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.PollDao_Impl;

import kotlin.jvm.functions.Function1;

public final class PollDaoLambda implements Function1 {
   public final int classId;
   public final String name;
   public final PollDao_Impl dao;

   public PollDaoLambda(String name, PollDao_Impl dao, int classId) {
      this.classId = classId;
      this.name = name;
      this.dao = dao;
   }

   @Override
   public final Object invoke(Object connectionArg) {
      // The connection is cast before dispatch, so a non-connection argument throws
      // ClassCastException.
      SQLiteConnection connection = (SQLiteConnection)connectionArg;
      Object result;
      switch(classId) {
         case 0:
            result = PollDao_Impl.getPollsSql(this.name, this.dao, connection);
            break;
         case 1:
            result = PollDao_Impl.getPollOnceSql(this.name, this.dao, connection);
            break;
         case 2:
            result = PollDao_Impl.getPollSql(this.name, this.dao, connection);
            break;
         default:
            result = PollDao_Impl.getPollsByStatusSql(this.name, this.dao, connection);
      }

      return result;
   }
}
