/*
 * Captures every argument of a material3 toggle button composable so it can be called again with a
 * new Composer. invoke unboxes its Integer argument. It forwards the fourteen stored values, then
 * the Composer and that int, to one of four ToggleButtonKt methods chosen by kind, using the same
 * argument order in every branch.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ToggleButtonColors;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.material3.ToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// kind selects which toggle button composable is restarted.
public final class ToggleButtonComposableLambda implements Function2 {
    /**
     * Set from the last constructor argument. 0, 1 and 2 map to d, e and f, and 3 or any other
     * value maps to c, so the methods are not in letter order.
     */
    public final int kind;
    public final boolean checked;
    /**
     * Stored and forwarded only; this class never calls it.
     */
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * shapes, colors and elevation each have a distinct type, so mixing them up at the constructor
     * fails to compile; the two booleans, checked and enabled, get no such protection.
     */
    public final ToggleButtonShapes shapes;
    public final ToggleButtonColors colors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    /**
     * The three ints are stored in constructor order i, i2, i3 and passed on in that order ahead
     * of the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int changedFlags;

    public ToggleButtonComposableLambda(boolean checked, Function1 function1, Modifier modifier, boolean enabled, ToggleButtonShapes toggleButtonShapes, ToggleButtonColors toggleButtonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.checked = checked;
        this.onCheckedChange = function1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shapes = toggleButtonShapes;
        this.colors = toggleButtonColors;
        this.elevation = buttonElevation;
        this.border = borderStroke;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changed = i;
        this.changed1 = i2;
        this.changedFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // obj2 must be a non-null Integer; otherwise unboxing or the cast throws before
                // ToggleButtonKt is reached.
                int intValue = ((Integer) obj2).intValue();
                return ToggleButtonKt.d(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed1, this.changedFlags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ToggleButtonKt.e(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed1, this.changedFlags, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ToggleButtonKt.f(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed1, this.changedFlags, composer3, intValue3);
            // Reached for kind 3 and for any value outside 0 to 2.
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return ToggleButtonKt.c(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.changed1, this.changedFlags, composer4, intValue4);
        }
    }
}
