/*
 * Captures two long colours, a Modifier and two ints so that Compose can call a composable later
 * through Function2 with only a Composer and an int. invoke unboxes the int and forwards all seven
 * values, always in the same order, to one of three targets chosen by kind.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.conversation.MessageReplyChromeKt;

import kotlin.jvm.functions.Function2;

public final class ColoredComposable implements Function2 {
    public final int kind;
    public final long color;
    public final long backgroundColor;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Kind is the last argument here. It accepts 0, 1 or any other value, and every value other
     * than 0 and 1 selects the default branch.
     */
    public ColoredComposable(Modifier modifier, long j, long j2, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.color = j;
        this.backgroundColor = j2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Colours come first in this overload and kind is fixed at 0. Swapping j and j2 by mistake
     * still compiles, because both are long.
     */
    public ColoredComposable(long j, long j2, Modifier modifier, int i, int i2) {
        this.kind = 0;
        this.color = j;
        this.backgroundColor = j2;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        int i2 = this.kind;
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if Compose passes a null Integer.
        int intValue = ((Integer) obj2).intValue();
        switch (i2) {
            case 0:
                i = this.changed;
                int i3 = this.defaults;
                // The two colours go first, then the modifier and the two stored ints, then the
                // runtime composer and int. Each of the three branches keeps this order.
                return MessageReplyChromeKt.invokeEditedMarkerLambda(this.color, this.backgroundColor, this.modifier, i, i3, composer, intValue);
            case 1:
                i = this.changed;
                int i4 = this.defaults;
                return ProgressIndicatorKt.o(this.color, this.backgroundColor, this.modifier, i, i4, composer, intValue);
            // Used for kind 2 and for any other value besides 0 and 1.
            default:
                i = this.changed;
                int i5 = this.defaults;
                return androidx.compose.material3.ProgressIndicatorKt.l(this.color, this.backgroundColor, this.modifier, i, i5, composer, intValue);
        }
    }
}
