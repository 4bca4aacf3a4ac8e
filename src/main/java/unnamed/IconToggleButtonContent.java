/*
 * Holds every argument of an icon toggle button call so the call can be replayed later through
 * invoke with a fresh Composer and flags integer. caseId chooses one of three IconButtonKt
 * targets, and each target receives all captured values plus the two call-time arguments in the
 * same order.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.IconToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconToggleButtonContent implements Function2 {
    public final int caseId;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final IconToggleButtonShapes shapes;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconToggleButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * Captured once and forwarded unchanged on every invoke, separate from the flags supplied per
     * call.
     */
    public final int changedFlags;
    /**
     * Also forwarded verbatim; nothing here reads or alters it.
     */
    public final int defaultFlags;

    /**
     * Parameter order differs from the field order: caseId comes last here.
     */
    public IconToggleButtonContent(boolean checked, Function1 onCheckedChange, IconToggleButtonShapes shapes, Modifier modifier, boolean enabled, IconToggleButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changedFlags, int defaultFlags, int caseId) {
        this.caseId = caseId;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.shapes = shapes;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // The second argument must be a non-null Integer; it is unboxed before the switch, so a
        // bad value fails whatever the case.
        int flags = ((Integer) flagsArg).intValue();
        switch (this.caseId) {
            case 0:
                return IconButtonKt.E(this.checked, this.onCheckedChange, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changedFlags, this.defaultFlags, composer, flags);
            case 1:
                return IconButtonKt.D(this.checked, this.onCheckedChange, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changedFlags, this.defaultFlags, composer, flags);
            // Every caseId other than 0 and 1 routes here.
            default:
                return IconButtonKt.e(this.checked, this.onCheckedChange, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changedFlags, this.defaultFlags, composer, flags);
        }
    }
}
