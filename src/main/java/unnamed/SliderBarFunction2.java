/*
 * Holds the full argument list of a search bar or slider call so that Compose can rerun it later
 * with only a Composer and an Integer. The two constructors use the same fields in different
 * roles. In mode 0, defaults holds a Function1 and state holds a Shape, while the slider modes
 * keep a SliderDefaults and a slider state there. invoke casts those fields back according to mode
 * and appends the Composer and the unboxed flags.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderBarFunction2 implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object state;
    public final Object colors;
    public final Object defaults;
    /**
     * primaryInt and secondaryInt pass through untouched as the last two ints of each target's
     * argument list.
     */
    public final int secondaryInt;
    public final Function2 content;
    public final Modifier modifier;
    public final float startPadding;
    public final int primaryInt;
    public final float endPadding;
    public final boolean enabled;
    public final Function3 thumb;

    /**
     * Always mode 0, which calls SearchBarKt.l0.
     */
    public SliderBarFunction2(Function2 function2, boolean z, Function1 function1, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, Function3 function3, int i, int i2) {
        this.mode = 0;
        this.content = function2;
        this.enabled = z;
        this.defaults = function1;
        this.modifier = modifier;
        this.state = shape;
        this.colors = searchBarColors;
        this.startPadding = f;
        this.endPadding = f2;
        this.thumb = function3;
        this.primaryInt = i;
        this.secondaryInt = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        // A null obj2 fails on unboxing before any target runs.
        switch (i) {
            case 0:
                return SearchBarKt.l0(this.content, this.enabled, (Function1) this.defaults, this.modifier, (Shape) this.state, (SearchBarColors) this.colors, this.startPadding, this.endPadding, this.thumb, this.primaryInt, this.secondaryInt, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SliderDefaults.h((SliderDefaults) this.defaults, (RangeSliderState) this.state, this.modifier, this.enabled, (SliderColors) this.colors, this.content, this.thumb, this.startPadding, this.endPadding, this.primaryInt, this.secondaryInt, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SliderDefaults.j((SliderDefaults) this.defaults, (SliderState) this.state, this.modifier, this.enabled, (SliderColors) this.colors, this.content, this.thumb, this.startPadding, this.endPadding, this.primaryInt, this.secondaryInt, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The caller supplies the mode: 1 calls SliderDefaults.h with a RangeSliderState, and any
     * other value reaches SliderDefaults.j with a SliderState. With mode 0, invoke would cast the
     * stored SliderDefaults to Function1, so this constructor needs a nonzero mode.
     */
    public SliderBarFunction2(SliderDefaults sliderDefaults, Object obj, Modifier modifier, boolean z, SliderColors sliderColors, Function2 function2, Function3 function3, float f, float f2, int i, int i2, int i3) {
        this.mode = i3;
        this.defaults = sliderDefaults;
        this.state = obj;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = sliderColors;
        this.content = function2;
        this.thumb = function3;
        this.startPadding = f;
        this.endPadding = f2;
        this.primaryInt = i;
        this.secondaryInt = i2;
    }
}
