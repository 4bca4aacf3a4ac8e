/*
 * Stores a search bar state, popup properties, a packed color, a content lambda and flags; on
 * invoke it passes them with the Composer to SearchBarKt.q0 for variant 0 or to SearchBarKt.Q for
 * any other value.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarFunction implements Function2 {
   // Selects which search bar composable invoke dispatches to.
   public final int variant;
   public final SearchBarState state;
   public final PopupProperties properties;
   /**
    * Packed long color, forwarded as is to both targets.
    */
   public final long color;
   public final Function3 content;
   public final int changedFlags;

   public SearchBarFunction(SearchBarState state, PopupProperties properties, long color, Function3 content, int changedFlags, int variant) {
      this.variant = variant;
      this.state = state;
      this.properties = properties;
      this.color = color;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Unboxed before the switch, so a null or non-Integer changed argument throws whatever the
      // variant.
      int changedValue = (Integer)changed;
      switch (this.variant) {
         case 0:
            return SearchBarKt.q0(this.state, this.properties, this.color, this.content, this.changedFlags, (Composer)composer, changedValue);
         default:
            return SearchBarKt.Q(this.state, this.properties, this.color, this.content, this.changedFlags, (Composer)composer, changedValue);
      }
   }
}
