/*
 * Pairs two Function1 values; when invoked with a value, it passes both functions and that value
 * to one helper chosen by variant. The helpers are SnapshotKt.c for 0, SnapshotKt.d for 1,
 * SnapshotObserverKt.b for 2, and TextContextMenuModifierKt.a for any other value.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;
import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;

public final class SnapshotObserverFunction implements Function1 {
   // Selects which helper combines the two functions.
   public final int variant;
   public final Function1 firstFunction;
   public final Function1 secondFunction;

   /**
    * Takes the variant as the first parameter, before the two functions it selects between.
    */
   public SnapshotObserverFunction(int variant, Function1 firstFunction, Function1 secondFunction) {
      this.variant = variant;
      this.firstFunction = firstFunction;
      this.secondFunction = secondFunction;
   }

   @Override
   public final Object invoke(Object value) {
      int variant = this.variant;
      Function1 secondFunction = this.secondFunction;
      Function1 firstFunction = this.firstFunction;
      switch (variant) {
         case 0:
            return SnapshotKt.c(firstFunction, secondFunction, value);
         case 1:
            return SnapshotKt.d(firstFunction, secondFunction, value);
         case 2:
            return SnapshotObserverKt.b(firstFunction, secondFunction, value);
         default:
            // Only this branch narrows the argument, casting it to TraversableNode; any variant
            // above 2 or below 0 comes here.
            return TextContextMenuModifierKt.a(firstFunction, secondFunction, (TraversableNode)value);
      }
   }
}
