/*
 * Binds one string to a one-argument Kotlin function, and opcode chooses the target on each
 * invoke. The receiver's type depends on the opcode: a database connection for the DAO cases, a
 * semantics receiver for the accessibility cases, another string for 3 and a Pair for 14. DAO
 * cases pass the connection first and the string second; the others pass the string first. invoke
 * returns the target's result unchanged.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.material.IconKt;
import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.DependencyDao_Impl;

import cu.android.chatapp.ChatDao_Impl;
import cu.android.chatapp.GroupMemberDao_Impl;
import cu.android.chatapp.MessageDao_Impl;
import cu.android.chatapp.data.repository.ContactRepositoryImpl;
import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.conversation.ComposerContextBarKt;
import cu.android.chatapp.ui.conversation.MessageContextActionButtonKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class StringArgDispatcher implements Function1 {
   /**
    * Fixed at construction; 29 and any value outside 0 to 28 take the default branch.
    */
   public final int opcode;
   /**
    * The captured string, forwarded with the receiver to whichever target the opcode selects.
    */
   public final String argument;

   public StringArgDispatcher(String argument, int opcode) {
      this.opcode = opcode;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object receiver) {
      switch (this.opcode) {
         case 0:
            // In the DAO cases the receiver must be a SQLiteConnection; any other type throws
            // ClassCastException at this cast.
            return ChatDao_Impl.queryChatById((SQLiteConnection)receiver, this.argument);
         case 1:
            // Semantics cases apply the string to the receiver passed in, which a semantics
            // modifier block supplies.
            return ChatListScreenKt.setChatItemDescription(this.argument, (SemanticsPropertyReceiver)receiver);
         case 2:
            return ComposerContextBarKt.setContextBarDescription(this.argument, (SemanticsPropertyReceiver)receiver);
         case 3:
            // Here the receiver is cast to String and passed after the captured argument.
            return ContactRepositoryImpl.isJidNonCanonical(this.argument, (String)receiver);
         case 4:
            return DatePickerDefaults.b(this.argument, (SemanticsPropertyReceiver)receiver);
         case 5:
            return DatePickerKt.P(this.argument, (SemanticsPropertyReceiver)receiver);
         case 6:
            return DatePickerKt.x0(this.argument, (SemanticsPropertyReceiver)receiver);
         case 7:
            return DatePickerKt.h0(this.argument, (SemanticsPropertyReceiver)receiver);
         case 8:
            return DatePickerKt.f0(this.argument, (SemanticsPropertyReceiver)receiver);
         case 9:
            return DefaultBasicAlertDialogOverride.a(this.argument, (SemanticsPropertyReceiver)receiver);
         case 10:
            // Cases 10 to 13 call four DependencyDao_Impl statements with the same
            // connection-then-string order.
            return DependencyDao_Impl.c((SQLiteConnection)receiver, this.argument);
         case 11:
            return DependencyDao_Impl.a((SQLiteConnection)receiver, this.argument);
         case 12:
            return DependencyDao_Impl.d((SQLiteConnection)receiver, this.argument);
         case 13:
            return DependencyDao_Impl.e((SQLiteConnection)receiver, this.argument);
         case 14:
            // The receiver here is a Pair, passed after the string.
            return FragmentNavigator.d(this.argument, (Pair)receiver);
         case 15:
            return GroupMemberDao_Impl.queryMembersByGroupId((SQLiteConnection)receiver, this.argument);
         case 16:
            return GroupMemberDao_Impl.deleteMembersByGroupId((SQLiteConnection)receiver, this.argument);
         case 17:
            return GroupMemberDao_Impl.countMembersByGroupId((SQLiteConnection)receiver, this.argument);
         // Case 18 uses the material IconKt and case 19 the material3 one; they share the simple
         // name, so 19 is fully qualified.
         case 18:
            return IconKt.a(this.argument, (SemanticsPropertyReceiver)receiver);
         case 19:
            return androidx.compose.material3.IconKt.a(this.argument, (SemanticsPropertyReceiver)receiver);
         case 20:
            return ImageKt.b(this.argument, (SemanticsPropertyReceiver)receiver);
         case 21:
            return MainTopBarKt.setHeadingDescription(this.argument, (SemanticsPropertyReceiver)receiver);
         case 22:
            return MessageContextActionButtonKt.semanticsContentDescription(this.argument, (SemanticsPropertyReceiver)receiver);
         case 23:
            // Cases 23 to 28 and the default all run MessageDao_Impl statements on the connection.
            return MessageDao_Impl.runObserveMessagesByChatId((SQLiteConnection)receiver, this.argument);
         case 24:
            return MessageDao_Impl.runCountRevisions((SQLiteConnection)receiver, this.argument);
         case 25:
            return MessageDao_Impl.runMarkMessageError((SQLiteConnection)receiver, this.argument);
         case 26:
            return MessageDao_Impl.runMessageByBodyPattern((SQLiteConnection)receiver, this.argument);
         case 27:
            return MessageDao_Impl.runStatusById((SQLiteConnection)receiver, this.argument);
         case 28:
            return MessageDao_Impl.runMessagesByChatIdForDebug((SQLiteConnection)receiver, this.argument);
         default:
            return MessageDao_Impl.runMessagesByStatus((SQLiteConnection)receiver, this.argument);
      }
   }
}
