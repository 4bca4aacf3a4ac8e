/*
 * Captures the full parameter set of a split button call, fifteen values including three ints, and
 * replays it as a two-argument Compose function. invoke copies every field into a local and
 * appends the Composer and Integer it receives. It then passes the seventeen arguments to
 * SplitButtonDefaults.i, j, l or q, chosen by the selector. All four branches pass the same
 * arguments in the same order, so only the target differs, and since the fields are final an
 * instance makes the same call on each invoke.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.SplitButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SplitButtonDispatchFunction2 implements Function2 {
   public final int selector;
   /**
    * defaults is passed as the first argument of a static method on its own class, not used as the
    * receiver of an instance call.
    */
   public final SplitButtonDefaults defaults;
   public final boolean enabled;
   public final Function1 onClick;
   public final Modifier modifier;
   public final boolean flag;
   public final SplitButtonShapes shapes;
   public final ButtonColors colors;
   public final ButtonElevation elevation;
   public final BorderStroke border;
   public final PaddingValues contentPadding;
   public final MutableInteractionSource interactionSource;
   public final Function3 content;
   /**
    * The three ints pass through unchanged; invoke adds a further Integer of its own as the last
    * argument.
    */
   public final int changed;
   public final int changed1;
   public final int changed2;

   /**
    * The selector is the last parameter; together with the other fifteen it fixes the instance
    * completely, as no field can change afterwards.
    */
   public SplitButtonDispatchFunction2(
      SplitButtonDefaults defaults,
      boolean enabled,
      Function1 onClick,
      Modifier modifier,
      boolean flag,
      SplitButtonShapes shapes,
      ButtonColors colors,
      ButtonElevation elevation,
      BorderStroke border,
      PaddingValues contentPadding,
      MutableInteractionSource interactionSource,
      Function3 content,
      int changed,
      int changed1,
      int changed2,
      int selector
   ) {
      this.selector = selector;
      this.defaults = defaults;
      this.enabled = enabled;
      this.onClick = onClick;
      this.modifier = modifier;
      this.flag = flag;
      this.shapes = shapes;
      this.colors = colors;
      this.elevation = elevation;
      this.border = border;
      this.contentPadding = contentPadding;
      this.interactionSource = interactionSource;
      this.content = content;
      this.changed = changed;
      this.changed1 = changed1;
      this.changed2 = changed2;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      int selector = this.selector;
      SplitButtonDefaults defaults = this.defaults;
      boolean enabled = this.enabled;
      Function1 onClick = this.onClick;
      Modifier modifier = this.modifier;
      boolean flag = this.flag;
      SplitButtonShapes shapes = this.shapes;
      ButtonColors colors = this.colors;
      ButtonElevation elevation = this.elevation;
      BorderStroke border = this.border;
      PaddingValues contentPadding = this.contentPadding;
      MutableInteractionSource interactionSource = this.interactionSource;
      Function3 content = this.content;
      int changed = this.changed;
      int changed1 = this.changed1;
      int changed2 = this.changed2;
      // 0 maps to i, 1 to j, 2 to l, and any other value, negatives included, to q.
      switch (selector) {
         case 0:
            // firstArg is cast to Composer and secondArg to Integer; a non-null value of another
            // type throws ClassCastException before the delegate runs.
            firstArg = SplitButtonDefaults.i(
               defaults,
               enabled,
               onClick,
               modifier,
               flag,
               shapes,
               colors,
               elevation,
               border,
               contentPadding,
               interactionSource,
               content,
               changed,
               changed1,
               changed2,
               (Composer)firstArg,
               (Integer)secondArg
            );
            return firstArg;
         case 1:
            firstArg = SplitButtonDefaults.j(
               defaults,
               enabled,
               onClick,
               modifier,
               flag,
               shapes,
               colors,
               elevation,
               border,
               contentPadding,
               interactionSource,
               content,
               changed,
               changed1,
               changed2,
               (Composer)firstArg,
               (Integer)secondArg
            );
            return firstArg;
         case 2:
            firstArg = SplitButtonDefaults.l(
               defaults,
               enabled,
               onClick,
               modifier,
               flag,
               shapes,
               colors,
               elevation,
               border,
               contentPadding,
               interactionSource,
               content,
               changed,
               changed1,
               changed2,
               (Composer)firstArg,
               (Integer)secondArg
            );
            return firstArg;
         // The default branch also catches any out-of-range selector, so a mistyped selector calls
         // q instead of failing.
         default:
            firstArg = SplitButtonDefaults.q(
               defaults,
               enabled,
               onClick,
               modifier,
               flag,
               shapes,
               colors,
               elevation,
               border,
               contentPadding,
               interactionSource,
               content,
               changed,
               changed1,
               changed2,
               (Composer)firstArg,
               (Integer)secondArg
            );
            return firstArg;
      }
   }
}
