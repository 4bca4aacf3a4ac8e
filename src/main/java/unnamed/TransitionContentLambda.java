/*
 * Captures five values and a count for a composable call that runs later with a Composer and
 * change flags. Kinds 0 and 1 come from the general constructor and forward to
 * ComposableLambdaImpl.n or ListItemKt.z; the Transition constructor forces kind 2 and forwards to
 * TransitionKt.a. Each branch casts the stored Objects to the types its target needs.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class TransitionContentLambda implements Function2 {
   public final int kind;
   public final Object first;
   public final Object fourth;
   public final Object second;
   public final Object third;
   public final Object fifth;
   /**
    * Forwarded unchanged as an int argument after the five values in every branch.
    */
   public final int count;

   /**
    * For kind 0 first must be a ComposableLambdaImpl and for kind 1 all five values must be
    * Function2; a kind of 2 or more here sends first to the Transition branch, which needs a
    * Transition.
    */
   public TransitionContentLambda(Function2 first, Object second, Object third, Object fourth, Object fifth, int count, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.count = count;
   }

   public TransitionContentLambda(Transition first, Transition.TransitionAnimationState fourth, Object second, Object third, FiniteAnimationSpec fifth, int count) {
      this.kind = 2;
      this.first = first;
      this.fourth = fourth;
      this.second = second;
      this.third = third;
      this.fifth = fifth;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object first = this.first;
      switch (kind) {
         case 0:
            return ComposableLambdaImpl.n(
               (ComposableLambdaImpl)first, this.second, this.third, this.fourth, this.fifth, this.count, (Composer)composerArg, (Integer)changedArg
            );
         case 1:
            return ListItemKt.z(
               (Function2)first, (Function2)this.second, (Function2)this.third, (Function2)fourth, (Function2)fifth, this.count, (Composer)composerArg, (Integer)changedArg
            );
         default:
            // The argument order differs from the field order: the animation state kept in fourth
            // goes second, before the two plain Objects.
            return TransitionKt.a(
               (Transition)first, (Transition.TransitionAnimationState)fourth, this.second, this.third, (FiniteAnimationSpec)fifth, this.count, (Composer)composerArg, (Integer)changedArg
            );
      }
   }
}
