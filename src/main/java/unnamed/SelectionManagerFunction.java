/*
 * Binds a SelectionManager to one of nine single-argument callbacks. invoke casts its argument to
 * the type the chosen branch expects and hands it, with the manager, to a SelectionManager or
 * SelectionContainerKt helper. Because the argument arrives as Object, a value of the wrong type
 * for the variant fails with a ClassCastException only when invoke runs.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class SelectionManagerFunction implements Function1 {
   // Selects which selection manager helper invoke dispatches to.
   public final int variant;
   public final SelectionManager manager;

   public SelectionManagerFunction(SelectionManager manager, int variant) {
      this.variant = variant;
      this.manager = manager;
   }

   @Override
   public final Object invoke(Object value) {
      int variant = this.variant;
      SelectionManager manager = this.manager;
      // Branches 1, 2 and the default take a Long, 3 and 6 take a LayoutCoordinates, 4 a
      // FocusState, 5 a Boolean, 7 a Selection and 0 a DisposableEffectScope.
      switch (variant) {
         case 0:
            return SelectionContainerKt.a(manager, (DisposableEffectScope)value);
         case 1:
            return SelectionManager.e(manager, (Long)value);
         case 2:
            return SelectionManager.h(manager, (Long)value);
         case 3:
            return SelectionManager.g(manager, (LayoutCoordinates)value);
         case 4:
            return SelectionManager.n(manager, (FocusState)value);
         case 5:
            return SelectionManager.o(manager, (Boolean)value);
         case 6:
            return SelectionManager.f(manager, (LayoutCoordinates)value);
         case 7:
            return SelectionManager.m(manager, (Selection)value);
         default:
            return SelectionManager.d(manager, (Long)value);
      }
   }
}
