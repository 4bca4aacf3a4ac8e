/*
 * Captures the arguments of a Compose tab call and replays them when invoked with a Composer and a
 * boxed Integer. Four constructors take the same eleven parameters in different orders, and each
 * fixes kind to a value from 0 to 3. kind picks between two material3 and two material TabKt
 * methods. Every branch passes the captured values in one fixed order, so only the constructors'
 * parameter order differs.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabContentLambda implements Function2 {
    public final int kind;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 text;
    public final Function2 icon;
    /**
     * selectedColor and unselectedColor are adjacent longs, and text and icon are adjacent
     * Function2s. Swapping either pair at a call site still compiles and silently exchanges the
     * values.
     */
    public final long selectedColor;
    public final long unselectedColor;
    public final MutableInteractionSource interactionSource;
    /**
     * changed and defaultFlags are captured ints passed through as given. They are separate from
     * the Integer that invoke receives after the Composer.
     */
    public final int changed;
    public final int defaultFlags;

    /**
     * Kind 0 order puts modifier and enabled before text and icon, and the colors before
     * interactionSource. It routes to material3 TabKt.f.
     */
    public TabContentLambda(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Function2 text, Function2 icon, long selectedColor, long unselectedColor, MutableInteractionSource interactionSource, int changed, int defaultFlags) {
        this.kind = 0;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.icon = icon;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object updateFlags) {
        // The constructors only ever set kind to 0 through 3, so the default branch runs only for
        // kind 3.
        switch (this.kind) {
            case 0:
                // Both casts run before the call. A null updateFlags throws NullPointerException
                // on unboxing, and a non-Composer argument throws ClassCastException.
                return TabKt.f(this.selected, this.onClick, this.modifier, this.enabled, this.text, this.icon, this.selectedColor, this.unselectedColor, this.interactionSource, this.changed, this.defaultFlags, (Composer) composer, ((Integer) updateFlags).intValue());
            case 1:
                return androidx.compose.material.TabKt.i(this.selected, this.onClick, this.modifier, this.enabled, this.text, this.icon, this.selectedColor, this.unselectedColor, this.interactionSource, this.changed, this.defaultFlags, (Composer) composer, ((Integer) updateFlags).intValue());
            case 2:
                return TabKt.h(this.selected, this.onClick, this.modifier, this.enabled, this.text, this.icon, this.selectedColor, this.unselectedColor, this.interactionSource, this.changed, this.defaultFlags, (Composer) composer, ((Integer) updateFlags).intValue());
            default:
                return androidx.compose.material.TabKt.h(this.selected, this.onClick, this.modifier, this.enabled, this.text, this.icon, this.selectedColor, this.unselectedColor, this.interactionSource, this.changed, this.defaultFlags, (Composer) composer, ((Integer) updateFlags).intValue());
        }
    }

    /**
     * Kind 1 matches kind 0 except that interactionSource comes before the two colors. It routes
     * to material TabKt.i.
     */
    public TabContentLambda(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Function2 text, Function2 icon, MutableInteractionSource interactionSource, long selectedColor, long unselectedColor, int changed, int defaultFlags) {
        this.kind = 1;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.icon = icon;
        this.interactionSource = interactionSource;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 2 puts text and icon before modifier and enabled. It routes to material3 TabKt.h.
     */
    public TabContentLambda(boolean selected, Function0 onClick, Function2 text, Function2 icon, Modifier modifier, boolean enabled, long selectedColor, long unselectedColor, MutableInteractionSource interactionSource, int changed, int defaultFlags) {
        this.kind = 2;
        this.selected = selected;
        this.onClick = onClick;
        this.text = text;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 3 combines the reorderings of kinds 1 and 2. It reaches material TabKt.h through the
     * default branch.
     */
    public TabContentLambda(boolean selected, Function0 onClick, Function2 text, Function2 icon, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, long selectedColor, long unselectedColor, int changed, int defaultFlags) {
        this.kind = 3;
        this.selected = selected;
        this.onClick = onClick;
        this.text = text;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
