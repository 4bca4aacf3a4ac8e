/*
 * Captures every argument of a slider composable so it can be called later with a Composer and an
 * int. Kind 0 targets the material SliderKt.l and kind 1 the material3 SliderKt.M. Both
 * constructors take the same values, each in the order its target expects, and invoke forwards
 * them in that order.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SliderColors;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderContent implements Function2 {
    public final int kind;
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ClosedFloatingPointRange valueRange;
    public final Function0 onValueChangeFinished;
    public final MutableInteractionSource interactionSource;
    /**
     * Typed Object because it holds either the material or the material3 SliderColors, which are
     * two different types; invoke casts it by kind.
     */
    public final Object colors;
    /**
     * This and changedDelta are two int flags passed to the target just before the Composer; both
     * are separate from the int given to invoke.
     */
    public final int changed;
    public final int changedDelta;
    /**
     * Stored after valueRange and passed in that position in both kinds.
     */
    public final int steps;

    /**
     * Kind 0: interactionSource comes before colors, as SliderKt.l takes them.
     */
    public SliderContent(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange, int steps, Function0 onValueChangeFinished, MutableInteractionSource interactionSource, SliderColors colors, int changed, int changedDelta) {
        this.kind = 0;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.changed = changed;
        this.changedDelta = changedDelta;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                SliderColors sliderColors = (SliderColors)this.colors;
                // A first invoke argument that is not a Composer throws ClassCastException here. A
                // null second argument throws NullPointerException on unboxing.
                return SliderKt.l(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, this.interactionSource, sliderColors, this.changed, this.changedDelta, (Composer)arg1, (int) arg2);
            }
            // Reached only for kind 1, the only other kind a constructor sets.
            default: {
                androidx.compose.material3.SliderColors sliderColors = (androidx.compose.material3.SliderColors)this.colors;
                return androidx.compose.material3.SliderKt.M(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, sliderColors, this.interactionSource, this.changed, this.changedDelta, (Composer)arg1, (int) arg2);
            }
        }
    }

    /**
     * Kind 1: colors come before interactionSource, matching SliderKt.M. The fields are the same
     * as in kind 0; only the parameter order differs.
     */
    public SliderContent(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange, int steps, Function0 onValueChangeFinished, androidx.compose.material3.SliderColors colors, MutableInteractionSource interactionSource, int changed, int changedDelta) {
        this.kind = 1;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changedDelta = changedDelta;
    }
}
