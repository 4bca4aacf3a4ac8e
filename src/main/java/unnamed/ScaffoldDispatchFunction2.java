/*
 * Stores seven untyped values plus an int and sends invoke to one of four targets, casting each
 * stored value to the parameter type the chosen target needs. Selectors 0 to 2 treat the two
 * invoke arguments as a Composer and an Integer. The default branch, reached through the typed
 * constructor, treats them instead as a SubcomposeMeasureScope and a Constraints.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import cu.android.chatapp.domain.model.GroupMember;
import cu.android.chatapp.domain.model.MucAffiliation;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldDispatchFunction2 implements Function2 {
   public final int selector;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final int changed;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;

   /**
    * Typed constructor for the scaffold branch: it fixes selector 3, which falls to the default
    * case, and stores contentPadding in sixth, where invoke casts it back to the same type.
    */
   public ScaffoldDispatchFunction2(
      WindowInsets insets,
      Function2 second,
      Function2 third,
      Function2 fourth,
      int changed,
      Function2 fifth,
      _ScaffoldLayout$contentPadding$1$1_ contentPadding,
      Function2 seventh
   ) {
      this.selector = 3;
      this.first = insets;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.changed = changed;
      this.fifth = fifth;
      this.sixth = contentPadding;
      this.seventh = seventh;
   }

   /**
    * Untyped constructor: the stored values must match the chosen selector, because only the casts
    * in invoke check them. changed comes after the seven values here, but between fourth and fifth
    * in the typed constructor.
    */
   public ScaffoldDispatchFunction2(
      Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int changed, int selector
   ) {
      this.selector = selector;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      int selector = this.selector;
      Object seventh = this.seventh;
      Object sixth = this.sixth;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (selector) {
         case 0:
            // Selector 0 casts only first, to ComposableLambdaImpl; the other six values go
            // through as plain Objects.
            firstArg = ComposableLambdaImpl.c(
               (ComposableLambdaImpl)first, second, third, fourth, fifth, sixth, seventh, this.changed, (Composer)firstArg, (Integer)secondArg
            );
            return firstArg;
         case 1:
            // Selector 1 expects, in order, a GroupMember, a MucAffiliation and five Function0
            // callbacks.
            firstArg = GroupInfoScreenKt.groupMemberItem(
               (GroupMember)first,
               (MucAffiliation)second,
               (Function0)third,
               (Function0)fourth,
               (Function0)fifth,
               (Function0)sixth,
               (Function0)seventh,
               this.changed,
               (Composer)firstArg,
               (Integer)secondArg
            );
            return firstArg;
         case 2:
            firstArg = ListItemKt.L(
               (Modifier)first,
               (Alignment.Vertical)second,
               (Function2)third,
               (Function2)fourth,
               (Function2)fifth,
               (Function2)sixth,
               (Function2)seventh,
               this.changed,
               (Composer)firstArg,
               (Integer)secondArg
            );
            return firstArg;
         // Any selector other than 0, 1 or 2 lands here, and firstArg and secondArg must then be a
         // SubcomposeMeasureScope and a Constraints rather than a Composer and an Integer.
         default:
            firstArg = ScaffoldKt.j(
               (WindowInsets)first,
               (Function2)second,
               (Function2)third,
               (Function2)fourth,
               this.changed,
               (Function2)fifth,
               (_ScaffoldLayout$contentPadding$1$1_)sixth,
               (Function2)seventh,
               (SubcomposeMeasureScope)firstArg,
               (Constraints)secondArg
            );
            return firstArg;
      }
   }
}
