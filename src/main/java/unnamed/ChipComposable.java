/*
 * Captures the arguments of a chip call so they can be replayed later through the two-argument
 * Function2 interface. The constructor stores every value once. invoke then adds the Composer and
 * the integer supplied at call time and forwards all fifteen values to a ChipKt static method
 * chosen by kind. No field changes after construction, so repeated invocations forward identical
 * captured arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class ChipComposable implements Function2 {
    public final long borderColor;
    /**
     * Forwarded unchanged to ChipKt, just before the call-time Composer; invoke never alters it.
     */
    public final int changed;
    public final int changedExtra;
    public final long containerColor;
    public final long contentColor;
    public final float horizontalPadding;
    public final Arrangement.Horizontal horizontalPlacement;
    public final Function2 label;
    public final int kind;
    public final Function2 leadingIcon;
    public final TextStyle localTextStyle;
    public final Function2 modifier;
    public final PaddingValues paddingValues;
    public final Function2 trailingIcon;

    /**
     * The last int parameter becomes kind, while the first two ints become changed and
     * changedExtra, so callers must keep this positional order.
     */
    public ChipComposable(Function2 function2, TextStyle textStyle, long j, Function2 function22, Function2 function23, Function2 function24, long j2, long j3, float f, Arrangement.Horizontal horizontal, PaddingValues paddingValues2, int i, int i2, int i3) {
        this.kind = i3;
        this.label = function2;
        this.localTextStyle = textStyle;
        this.contentColor = j;
        this.leadingIcon = function22;
        this.trailingIcon = function23;
        this.modifier = function24;
        this.containerColor = j2;
        this.borderColor = j3;
        this.horizontalPadding = f;
        this.horizontalPlacement = horizontal;
        this.paddingValues = paddingValues2;
        this.changed = i;
        this.changedExtra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A kind of 0 calls ChipKt.w; any other value calls ChipKt.s with the same argument list.
        switch (this.kind) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer. Otherwise the cast throws
                // ClassCastException, or the unboxing throws NullPointerException.
                return ChipKt.w(this.label, this.localTextStyle, this.contentColor, this.leadingIcon, this.trailingIcon, this.modifier, this.containerColor, this.borderColor, this.horizontalPadding, this.horizontalPlacement, this.paddingValues, this.changed, this.changedExtra, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ChipKt.s(this.label, this.localTextStyle, this.contentColor, this.leadingIcon, this.trailingIcon, this.modifier, this.containerColor, this.borderColor, this.horizontalPadding, this.horizontalPlacement, this.paddingValues, this.changed, this.changedExtra, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
