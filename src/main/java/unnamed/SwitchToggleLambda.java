/*
 * Stores the full argument set for either IconButtonKt.y or SwitchKt.b and replays it on invoke,
 * together with the Composer and Integer it receives. The constructor chosen fixes kind: the one
 * taking IconToggleButtonColors sets 0, and the one taking SwitchColors sets 1. The colors field
 * is typed Object so that both color types fit, and invoke casts it back according to kind.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchToggleLambda implements Function2 {
    // 0 renders the icon toggle button, 1 the switch.
    public final int kind;
    public final Object colors;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final Function2 content;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameter order here puts enabled and colors before content, matching the argument order
     * IconButtonKt.y receives in invoke.
     */
    public SwitchToggleLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, IconToggleButtonColors iconToggleButtonColors, MutableInteractionSource mutableInteractionSource, Function2 content, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = iconToggleButtonColors;
        this.interactionSource = mutableInteractionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Here content comes before enabled, matching the SwitchKt.b argument order; the parameter
     * types of the two constructors differ at the fourth and fifth positions, so overload
     * resolution keeps them apart.
     */
    public SwitchToggleLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, Function2 content, boolean enabled, SwitchColors switchColors, MutableInteractionSource mutableInteractionSource, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.colors = switchColors;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // All fields are copied to locals up front because both branches use every one of them,
        // only in different orders.
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        Object colors = this.colors;
        boolean enabled = this.enabled;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        Function2 content = this.content;
        Modifier modifier = this.modifier;
        Function1 onCheckedChange = this.onCheckedChange;
        boolean checked = this.checked;
        switch (kind) {
            case 0:
                return IconButtonKt.y(checked, onCheckedChange, modifier, enabled, (IconToggleButtonColors) colors, mutableInteractionSource, content, changedFlags, defaultFlags, (Composer) first, ((Integer) second).intValue());
            default:
                // In both branches changedFlags and defaultFlags follow the interaction source,
                // and after them come the Composer and the unboxed Integer.
                return SwitchKt.b(checked, onCheckedChange, modifier, content, enabled, (SwitchColors) colors, mutableInteractionSource, changedFlags, defaultFlags, (Composer) first, ((Integer) second).intValue());
        }
    }
}
