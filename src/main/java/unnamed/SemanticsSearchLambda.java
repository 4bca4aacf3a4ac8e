/*
 * Single-argument function that holds a key, a flag and a value, and passes them with its argument
 * to one of four static methods chosen by kind. Two of the methods are database updates run on an
 * SQLite connection, and two are search bar semantics setters run on a semantics receiver.
 */
package unnamed;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.GroupMemberDao_Impl;
import cu.android.chatapp.MessageDao_Impl;

import kotlin.jvm.functions.Function1;

public final class SemanticsSearchLambda implements Function1 {
   public final int kind;
   public final boolean flag;
   public final String key;
   public final String value;

   /**
    * This constructor always sets kind to 0, so the object always runs the group member flag
    * update. Its parameter order differs from the four-argument constructor below.
    */
   public SemanticsSearchLambda(String key, String value, boolean flag) {
      this.kind = 0;
      this.flag = flag;
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object invoke(Object o) {
      // The argument's type must match kind: an SQLiteConnection for 0 and 1, and a
      // SemanticsPropertyReceiver otherwise.
      switch (this.kind) {
         case 0:
            return GroupMemberDao_Impl.runUpdateMemberFlag(this.key, this.flag, this.value, (SQLiteConnection)o);
         case 1:
            return MessageDao_Impl.runRetractMessage(this.key, this.flag, this.value, (SQLiteConnection)o);
         case 2:
            {
               SemanticsPropertyReceiver sp = (SemanticsPropertyReceiver)o;
               return SearchBarDefaults.s(this.key, this.flag, this.value, sp);
            }
         default:
            {
               SemanticsPropertyReceiver sp = (SemanticsPropertyReceiver)o;
               return SearchBarDefaults.n(this.key, this.flag, this.value, sp);
            }
      }
   }

   public SemanticsSearchLambda(String key, boolean flag, String value, int kind) {
      this.kind = kind;
      this.key = key;
      this.flag = flag;
      this.value = value;
   }
}
