/*
 * Captures a range slider call and replays it as a function of a Composer and an Integer, against
 * either the material3 or the material slider routine depending on kind. Both branches forward the
 * same fields in the same order; only the colors cast and the target routine differ.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderLambda2 implements Function2 {
    public final int kind;
    /**
     * Both value and valueRange are ranges. value is forwarded first and valueRange fifth.
     */
    public final ClosedFloatingPointRange value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ClosedFloatingPointRange valueRange;
    public final int steps;
    public final Function0 onValueChangeFinished;
    /**
     * Held as Object because kind 0 needs the material3 SliderColors and other kinds need the
     * material SliderColors. The wrong one throws ClassCastException in invoke, not in the
     * constructor.
     */
    public final Object colors;
    public final int changed;
    public final int defaults;

    /**
     * The last three ints are changed, defaults and kind, in that order.
     */
    public SliderLambda2(ClosedFloatingPointRange closedFloatingPointRange, Function1 function1, Modifier modifier, boolean z, ClosedFloatingPointRange closedFloatingPointRange2, int i, Function0 function0, Object obj, int i2, int i3, int i4) {
        this.kind = i4;
        this.value = closedFloatingPointRange;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.valueRange = closedFloatingPointRange2;
        this.steps = i;
        this.onValueChangeFinished = function0;
        this.colors = obj;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The colors cast runs before the Composer cast, so a wrong colors type fails even
                // when the Composer is valid.
                SliderColors sliderColors = (SliderColors) this.colors;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return SliderKt.E(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, sliderColors, this.changed, this.defaults, composer, intValue);
            default:
                androidx.compose.material.SliderColors sliderColors2 = (androidx.compose.material.SliderColors) this.colors;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return androidx.compose.material.SliderKt.o(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, sliderColors2, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
