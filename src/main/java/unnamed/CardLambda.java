/*
 * Captures a full set of card arguments: a content lambda, modifier, enabled flag, shape, colors,
 * elevation, border, interaction source, body lambda and two flag ints. It replays them as a
 * two-argument composable call to CardKt.h or CardKt.f, picked by classId. Each call forwards the
 * same eleven values in the same order and adds only the composer and change mask received at
 * invocation.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardLambda implements Function2 {
   public final int classId;
   public final Function0 content;
   public final Modifier modifier;
   public final boolean enabled;
   public final Shape shape;
   public final CardColors colors;
   public final CardElevation elevation;
   public final BorderStroke border;
   public final MutableInteractionSource interactionSource;
   public final Function3 body;
   /**
    * flags and flags2 are fixed at construction and passed through untouched on every invocation.
    * They are separate from the change mask that arrives with each call.
    */
   public final int flags;
   public final int flags2;

   public CardLambda(Function0 content, Modifier modifier, boolean enabled, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, Function3 body, int flags, int flags2, int classId) {
      this.classId = classId;
      this.content = content;
      this.modifier = modifier;
      this.enabled = enabled;
      this.shape = shape;
      this.colors = colors;
      this.elevation = elevation;
      this.border = border;
      this.interactionSource = interactionSource;
      this.body = body;
      this.flags = flags;
      this.flags2 = flags2;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object result;
      // A classId of 0 reaches CardKt.h. Any other value, for example 1 or 7, reaches CardKt.f.
      switch(classId) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // The change mask arrives boxed as an Integer, so a null value throws on unboxing.
            int changed = (Integer)changedArg;
            result = CardKt.h(this.content, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.body, this.flags, this.flags2, composer, changed);
            break;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            result = CardKt.f(this.content, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.body, this.flags, this.flags2, composer, changed);
         }
      }

      return result;
   }
}
