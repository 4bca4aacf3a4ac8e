/*
 * Replays one of two calls in DefaultTextContextMenuDropdownProvider_androidKt with two stored
 * ints and a stored long, when invoked with a Composer and an Integer flag. Variant 0 selects l,
 * and any other variant selects a.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextContextMenuLambda implements Function2 {
    public final int variant;
    public final int primary;
    public final long packedValue;
    public final int secondary;

    /**
     * Parameter order differs from the order the values are forwarded: the constructor takes
     * primary, secondary, variant, packedValue, but invoke passes primary, packedValue, secondary.
     */
    public TextContextMenuLambda(int primary, int secondary, int variant, long packedValue) {
        this.variant = variant;
        this.primary = primary;
        this.packedValue = packedValue;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int primary = this.primary;
        int secondary = this.secondary;
        long packedValue = this.packedValue;
        Composer composer = (Composer) composerArg;
        // Both arguments are converted before the switch, so a wrong type fails for either
        // variant.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                // The stored values and the caller's arguments go through unchanged, and the
                // callee's result is returned as is.
                return DefaultTextContextMenuDropdownProvider_androidKt.l(primary, packedValue, secondary, composer, intValue);
            default:
                return DefaultTextContextMenuDropdownProvider_androidKt.a(primary, packedValue, secondary, composer, intValue);
        }
    }
}
