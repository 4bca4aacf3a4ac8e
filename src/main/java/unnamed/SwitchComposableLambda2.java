/*
 * Records the argument list for one of five library composables, from AndroidMenu_androidKt,
 * ChipKt, FloatingActionButtonMenuKt, NavigationDrawerKt and SliderKt, and replays it when invoked
 * with a Composer and an Integer. Each constructor has its own parameter types, fixes the variant
 * itself and stores the values in shared, loosely typed fields whose meaning depends on that
 * variant. invoke then casts each field back to the type its target expects, so field names do not
 * describe their contents in every variant.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ChipColors;
import androidx.compose.material.ChipKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.NavigationDrawerItemColors;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchComposableLambda2 implements Function2 {
    // Selects which composable the stored arguments are forwarded to
    public final int variant;
    /**
     * These are slot fields: the same field holds different types per variant. For example,
     * content is a RangeSliderState in variant 4, a Function1 in variant 2 and a Function2 in
     * variants 0, 1 and 3.
     */
    public final Object content;
    public final Modifier modifier;
    public final boolean flag;
    public final Object leading;
    public final Object interactionSource;
    public final Object trailing;
    /**
     * Typed as kotlin.Function so it can hold a Function0 in variants 0 to 3 and a Function3 in
     * variant 4.
     */
    public final Function action;
    public final Object appearance;
    public final Object decoration;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Builds variant 4. invoke has no case 4, so this instance reaches SliderKt.s through the
     * default branch. The two MutableInteractionSource values go into interactionSource and
     * trailing, and the three Function3 values go into action, appearance and decoration.
     */
    public SwitchComposableLambda2(RangeSliderState content, Modifier modifier, boolean flag, SliderColors leading, MutableInteractionSource interactionSource, MutableInteractionSource trailing, Function3 action, Function3 appearance, Function3 decoration, int changedFlags, int defaultFlags) {
        this.variant = 4;
        this.content = content;
        this.modifier = modifier;
        this.flag = flag;
        this.leading = leading;
        this.interactionSource = interactionSource;
        this.trailing = trailing;
        this.action = action;
        this.appearance = appearance;
        this.decoration = decoration;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds variant 1 for ChipKt.c. leading holds the Shape, trailing the BorderStroke,
     * appearance the ChipColors and content the Function2, and case 1 reads them back with those
     * same types.
     */
    public SwitchComposableLambda2(Function0 action, Modifier modifier, boolean flag, MutableInteractionSource interactionSource, Shape leading, BorderStroke trailing, ChipColors appearance, Function2 content, Function3 decoration, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.action = action;
        this.modifier = modifier;
        this.flag = flag;
        this.interactionSource = interactionSource;
        this.leading = leading;
        this.trailing = trailing;
        this.appearance = appearance;
        this.content = content;
        this.decoration = decoration;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds variant 0 for AndroidMenu_androidKt.f. appearance holds the MenuItemColors and
     * decoration holds the PaddingValues.
     */
    public SwitchComposableLambda2(Function2 content, Function0 action, Modifier modifier, Function2 leading, Function2 trailing, boolean flag, MenuItemColors appearance, PaddingValues decoration, MutableInteractionSource interactionSource, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.content = content;
        this.action = action;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.flag = flag;
        this.appearance = appearance;
        this.decoration = decoration;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds variant 3 for NavigationDrawerKt.E. appearance holds the Shape and decoration the
     * NavigationDrawerItemColors, unlike the chip variant, which keeps its Shape in leading.
     */
    public SwitchComposableLambda2(Function2 content, boolean flag, Function0 action, Modifier modifier, Function2 leading, Function2 trailing, Shape appearance, NavigationDrawerItemColors decoration, MutableInteractionSource interactionSource, int changedFlags, int defaultFlags) {
        this.variant = 3;
        this.content = content;
        this.flag = flag;
        this.action = action;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.appearance = appearance;
        this.decoration = decoration;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds variant 2 for FloatingActionButtonMenuKt.h. Here trailing holds an Alignment and
     * interactionSource holds a Function3 rather than an interaction source.
     */
    public SwitchComposableLambda2(boolean flag, Function1 content, Function0 action, Modifier modifier, Function1 leading, Alignment trailing, Function1 appearance, Function1 decoration, Function3 interactionSource, int changedFlags, int defaultFlags) {
        this.variant = 2;
        this.flag = flag;
        this.content = content;
        this.action = action;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.appearance = appearance;
        this.decoration = decoration;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each case must cast the fields exactly as its constructor filled them. Moving a value to
        // another field in only one of the two places compiles but throws ClassCastException at
        // invoke. In every call, the two flag masks followed by the Composer and the unboxed
        // Integer come last.
        switch (this.variant) {
            case 0: {
                return AndroidMenu_androidKt.f((Function2) this.content, (Function0) this.action, this.modifier, (Function2) this.leading, (Function2) this.trailing, this.flag, (MenuItemColors) this.appearance, (PaddingValues) this.decoration, (MutableInteractionSource) this.interactionSource, this.changedFlags, this.defaultFlags, (Composer) object, ((Integer) object2).intValue());
            }
            case 1: {
                return ChipKt.c((Function0) this.action, this.modifier, this.flag, (MutableInteractionSource) this.interactionSource, (Shape) this.leading, (BorderStroke) this.trailing, (ChipColors) this.appearance, (Function2) this.content, (Function3) this.decoration, this.changedFlags, this.defaultFlags, (Composer) object, ((Integer) object2).intValue());
            }
            case 2: {
                return FloatingActionButtonMenuKt.h(this.flag, (Function1) this.content, (Function0) this.action, this.modifier, (Function1) this.leading, (Alignment) this.trailing, (Function1) this.appearance, (Function1) this.decoration, (Function3) this.interactionSource, this.changedFlags, this.defaultFlags, (Composer) object, ((Integer) object2).intValue());
            }
            case 3: {
                return NavigationDrawerKt.E((Function2) this.content, this.flag, (Function0) this.action, this.modifier, (Function2) this.leading, (Function2) this.trailing, (Shape) this.appearance, (NavigationDrawerItemColors) this.decoration, (MutableInteractionSource) this.interactionSource, this.changedFlags, this.defaultFlags, (Composer) object, ((Integer) object2).intValue());
            }
        }
        return SliderKt.s((RangeSliderState) this.content, this.modifier, this.flag, (SliderColors) this.leading, (MutableInteractionSource) this.interactionSource, (MutableInteractionSource) this.trailing, (Function3) this.action, (Function3) this.appearance, (Function3) this.decoration, this.changedFlags, this.defaultFlags, (Composer) object, ((Integer) object2).intValue());
    }
}
