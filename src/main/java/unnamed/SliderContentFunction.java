/*
 * Captures slider settings and replays them as a two-argument composable call that takes a
 * Composer and an int. The settings are an enabled flag, a value, colors, a float step, an
 * interaction source, a modifier and an int steps count. The constructor that takes a List sets
 * kind 0 and routes to SliderKt.k. The constructor that takes a BoxScope sets kind 1 and routes to
 * SliderKt.b.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.SliderColors;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SliderContentFunction implements Function2 {
   /**
    * Typed Object because it holds a List for kind 0 and a BoxScope for kind 1. invoke casts it
    * back to the matching type.
    */
   public final Object content;
   public final SliderColors colors;
   public final boolean enabled;
   public final int kind;
   public final MutableInteractionSource interactionSource;
   public final Modifier modifier;
   public final int steps;
   public final float sliderStep;
   public final float value;

   /**
    * Sets kind 1. Its argument order differs from the other constructor, with content first and
    * enabled sixth, so call sites must not mix the two orders.
    */
   public SliderContentFunction(final BoxScope content, final Modifier modifier, final float value, final MutableInteractionSource interactionSource, final SliderColors colors, final boolean enabled, final float sliderStep, final int steps) {
      this.kind = 1;
      this.content = content;
      this.modifier = modifier;
      this.value = value;
      this.interactionSource = interactionSource;
      this.colors = colors;
      this.enabled = enabled;
      this.sliderStep = sliderStep;
      this.steps = steps;
   }

   /**
    * Sets kind 0. Callers pass enabled first, value second and the List third.
    */
   public SliderContentFunction(final boolean enabled, final float value, final List content, final SliderColors colors, final float sliderStep, final MutableInteractionSource interactionSource, final Modifier modifier, final int steps) {
      super();
      this.kind = 0;
      this.enabled = enabled;
      this.value = value;
      this.content = content;
      this.colors = colors;
      this.sliderStep = sliderStep;
      this.interactionSource = interactionSource;
      this.modifier = modifier;
      this.steps = steps;
   }

   @Override
   public final Object invoke(final Object o, final Object o2) {
      // The constructors only ever set kind to 0 or 1, so the default branch serves exactly the
      // BoxScope form. That form passes content, modifier and value in a different order from case
      // 0.
      switch (this.kind) {
         case 0: {
            return SliderKt.k(this.enabled, this.value, (List)this.content, this.colors, this.sliderStep, this.interactionSource, this.modifier, this.steps, (Composer)o, (int)o2);
         }
         default: {
            return SliderKt.b((BoxScope)this.content, this.modifier, this.value, this.interactionSource, this.colors, this.enabled, this.sliderStep, this.steps, (Composer)o, (int)o2);
         }
      }
   }
}
