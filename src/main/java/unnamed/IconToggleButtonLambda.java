/*
 * Captures every argument of an icon toggle button call so Compose can re-run it later as a
 * two-argument function of composer and change flags. The kind field picks one of two IconButtonKt
 * methods. The shape is stored as Object because the two methods take different shape types: a
 * Shape for one and an IconToggleButtonShapes for the other.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.IconToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconToggleButtonLambda implements Function2 {
   public final int kind;
   public final boolean checked;
   public final Function1 onCheckedChange;
   public final Modifier modifier;
   public final boolean enabled;
   /**
    * Must hold a Shape when kind is 0 and an IconToggleButtonShapes otherwise. A mismatch surfaces
    * only as a ClassCastException inside invoke.
    */
   public final Object shape;
   public final IconToggleButtonColors colors;
   public final BorderStroke border;
   public final MutableInteractionSource interactionSource;
   public final Function2 content;
   /**
    * Passed through unchanged as the trailing int argument of both IconButtonKt calls; this class
    * never reads its bits.
    */
   public final int flags;

   public IconToggleButtonLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Object shape, IconToggleButtonColors colors, BorderStroke border, MutableInteractionSource interactionSource, Function2 content, int flags, int kind) {
      this.kind = kind;
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
      this.modifier = modifier;
      this.enabled = enabled;
      this.shape = shape;
      this.colors = colors;
      this.border = border;
      this.interactionSource = interactionSource;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Kind 0 selects IconButtonKt.q with a Shape, and any other kind selects IconButtonKt.a with
      // IconToggleButtonShapes. Both calls take the same argument order, ending with flags, the
      // composer and the unboxed change value.
      switch (this.kind) {
         case 0:
            return IconButtonKt.q(
               this.checked,
               this.onCheckedChange,
               this.modifier,
               this.enabled,
               (Shape)this.shape,
               this.colors,
               this.border,
               this.interactionSource,
               this.content,
               this.flags,
               (Composer)composer,
               (Integer)changed
            );
         default:
            return IconButtonKt.a(
               this.checked,
               this.onCheckedChange,
               this.modifier,
               this.enabled,
               (IconToggleButtonShapes)this.shape,
               this.colors,
               this.border,
               this.interactionSource,
               this.content,
               this.flags,
               (Composer)composer,
               (Integer)changed
            );
      }
   }
}
