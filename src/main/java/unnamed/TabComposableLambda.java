/*
 * Captures the full argument list of a tab composable so it can be called again with a new
 * Composer and a boxed int. The two constructors take the same types but receive interactionSource
 * and the two colors in a different order, and that order alone sets kind. invoke forwards the
 * fields in one fixed order for both targets.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// The constructor's parameter order decides whether the material3 or the material tab is restarted.
public final class TabComposableLambda implements Function2 {
    public final int kind;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * firstColor and secondColor are both longs and are forwarded in that order; what each color
     * means is decided by the target, not here.
     */
    public final long firstColor;
    public final long secondColor;
    /**
     * Placed after the two colors in both calls, even though the second constructor receives it
     * before them.
     */
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    public final int changed;
    public final int changedFlags;

    /**
     * Overload resolution picks this constructor when the two long arguments come before the
     * MutableInteractionSource.
     */
    public TabComposableLambda(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, long firstColor, long secondColor, MutableInteractionSource interactionSource, Function3 content, int i, int i2) {
        this.kind = 0;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Picked when the MutableInteractionSource comes right after enabled; the two longs must then
     * follow it.
     */
    public TabComposableLambda(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, long firstColor, long secondColor, Function3 content, int i, int i2) {
        this.kind = 1;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.content = content;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // A null or non-Integer second argument throws before TabKt is reached.
                int intValue = ((Integer) obj2).intValue();
                return TabKt.a(this.selected, this.onClick, this.modifier, this.enabled, this.firstColor, this.secondColor, this.interactionSource, this.content, this.changed, this.changedFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return androidx.compose.material.TabKt.f(this.selected, this.onClick, this.modifier, this.enabled, this.firstColor, this.secondColor, this.interactionSource, this.content, this.changed, this.changedFlags, composer2, intValue2);
        }
    }
}
