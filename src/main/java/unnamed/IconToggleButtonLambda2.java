/*
 * Stores every argument of an icon toggle button call so the call can be replayed as a
 * Composer-taking function, dispatching by t to one of four IconButtonKt helpers. The two
 * constructors accept the shape at different positions but fill the same fields. As a result,
 * invoke always forwards the colors, then the interaction source, then the shape, whichever
 * constructor built the instance.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconToggleButtonLambda2 implements Function2 {
    /**
     * Selector taken from the last argument of either constructor: 0, 1 and 2 pick F, s and l, and
     * any other value picks c.
     */
    public final int t;
    public final boolean $checked;
    public final Function1 $onCheckedChange;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final IconToggleButtonColors $colors;
    public final MutableInteractionSource $interactionSource;
    public final Shape $shape;
    public final Function2 $content;
    /**
     * Both ints are forwarded unchanged, after the content function and before the Composer and
     * int from invoke.
     */
    public final int $$changed;
    public final int $$default;

    /**
     * Overload that takes the colors and interaction source before the shape; the two overloads
     * differ only in the order of these distinct types, so Java picks one by the static types of
     * the arguments.
     */
    public IconToggleButtonLambda2(boolean z, Function1 function1, Modifier modifier, boolean z2, IconToggleButtonColors iconToggleButtonColors, MutableInteractionSource mutableInteractionSource, Shape shape, Function2 function2, int i, int i2, int i3) {
        this.t = i3;
        this.$checked = z;
        this.$onCheckedChange = function1;
        this.$modifier = modifier;
        this.$enabled = z2;
        this.$colors = iconToggleButtonColors;
        this.$interactionSource = mutableInteractionSource;
        this.$shape = shape;
        this.$content = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Overload that takes the shape right after enabled; passing untyped null for all three of the
     * shape, colors and interaction source makes a call ambiguous between the two constructors.
     */
    public IconToggleButtonLambda2(boolean z, Function1 function1, Modifier modifier, boolean z2, Shape shape, IconToggleButtonColors iconToggleButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2, int i3) {
        this.t = i3;
        this.$checked = z;
        this.$onCheckedChange = function1;
        this.$modifier = modifier;
        this.$enabled = z2;
        this.$shape = shape;
        this.$colors = iconToggleButtonColors;
        this.$interactionSource = mutableInteractionSource;
        this.$content = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are evaluated before any helper is called, so a non-Composer obj or a null
        // obj2 throws before any IconButtonKt code runs.
        switch (this.t) {
            case 0:
                return IconButtonKt.F(this.$checked, this.$onCheckedChange, this.$modifier, this.$enabled, this.$colors, this.$interactionSource, this.$shape, this.$content, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return IconButtonKt.s(this.$checked, this.$onCheckedChange, this.$modifier, this.$enabled, this.$colors, this.$interactionSource, this.$shape, this.$content, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return IconButtonKt.l(this.$checked, this.$onCheckedChange, this.$modifier, this.$enabled, this.$colors, this.$interactionSource, this.$shape, this.$content, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return IconButtonKt.c(this.$checked, this.$onCheckedChange, this.$modifier, this.$enabled, this.$colors, this.$interactionSource, this.$shape, this.$content, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
