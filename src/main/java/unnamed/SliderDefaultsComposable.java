/*
 * Defers a SliderDefaults composable call until composition by storing all its arguments and
 * exposing them as a (Composer, Integer) function. The first constructor fixes selector 0 and
 * accepts only a SliderState. The second takes any state object plus an explicit selector. invoke
 * picks SliderDefaults.v, g or u from the selector, casts the stored state to the type that target
 * needs, and passes every stored value in one fixed order ahead of the composer and the unboxed
 * Integer.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderDefaultsComposable implements Function2 {
    public final int selector;
    public final SliderDefaults defaults;
    /**
     * Typed as Object because one field serves both SliderState, for selectors 0 and 1, and
     * RangeSliderState, for all others.
     */
    public final Object state;
    public final Modifier modifier;
    public final boolean enabled;
    public final SliderColors colors;
    public final Function2 startContent;
    public final Function3 endContent;
    public final float gapSize;
    public final float insideCornerSize;
    public final float cornerSize;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The parameter order differs from the second constructor: the float stored in gapSize comes
     * after endContent here, but right after the state there.
     */
    public SliderDefaultsComposable(SliderDefaults sliderDefaults, SliderState sliderState, Modifier modifier2, boolean z, SliderColors sliderColors, Function2 function2, Function3 function3, float f, float f2, float f3, int i, int i2) {
        this.selector = 0;
        this.defaults = sliderDefaults;
        this.state = sliderState;
        this.modifier = modifier2;
        this.enabled = z;
        this.colors = sliderColors;
        this.startContent = function2;
        this.endContent = function3;
        this.gapSize = f;
        this.insideCornerSize = f2;
        this.cornerSize = f3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Every branch passes gapSize third, before modifier, whatever order the constructor
        // received it in. A wrong state type surfaces only here as ClassCastException.
        switch (this.selector) {
            case 0:
                SliderState sliderState = (SliderState) this.state;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return SliderDefaults.v(this.defaults, sliderState, this.gapSize, this.modifier, this.enabled, this.colors, this.startContent, this.endContent, this.insideCornerSize, this.cornerSize, this.changedFlags, this.defaultFlags, composer, intValue);
            case 1:
                SliderState sliderState2 = (SliderState) this.state;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SliderDefaults.g(this.defaults, sliderState2, this.gapSize, this.modifier, this.enabled, this.colors, this.startContent, this.endContent, this.insideCornerSize, this.cornerSize, this.changedFlags, this.defaultFlags, composer2, intValue2);
            // Any selector other than 0 or 1 reaches this branch, so the stored state must be a
            // RangeSliderState.
            default:
                RangeSliderState rangeSliderState = (RangeSliderState) this.state;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return SliderDefaults.u(this.defaults, rangeSliderState, this.gapSize, this.modifier, this.enabled, this.colors, this.startContent, this.endContent, this.insideCornerSize, this.cornerSize, this.changedFlags, this.defaultFlags, composer3, intValue3);
        }
    }

    /**
     * The state is not checked here. Selectors 0 and 1 need a SliderState and others a
     * RangeSliderState, or the later invoke fails its cast.
     */
    public SliderDefaultsComposable(SliderDefaults sliderDefaults, Object sliderState, float f, Modifier modifier2, boolean z, SliderColors sliderColors, Function2 function2, Function3 function3, float f2, float f3, int i, int i2, int i3) {
        this.selector = i3;
        this.defaults = sliderDefaults;
        this.state = sliderState;
        this.gapSize = f;
        this.modifier = modifier2;
        this.enabled = z;
        this.colors = sliderColors;
        this.startContent = function2;
        this.endContent = function3;
        this.insideCornerSize = f2;
        this.cornerSize = f3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
