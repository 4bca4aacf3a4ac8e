/*
 * Stores an icon's painter, content description, modifier, tint and two ints. On invoke it
 * forwards them with the Composer and the unboxed Integer to the Material or Material 3 icon
 * function, so one class serves both libraries.
 */
package unnamed;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

// Composable callback for the Material or Material 3 icon, chosen by the variant number.
public final class IconLambda implements Function2 {
    public final int variant;
    public final Painter painter;
    public final String contentDescription;
    public final Modifier modifier;
    /**
     * The tint is held as a raw long and passed through unchanged.
     */
    public final long tint;
    public final int firstInt;
    public final int secondInt;

    public IconLambda(Painter painter, String str, Modifier modifier, long j, int i, int i2, int i3) {
        this.variant = i3;
        this.painter = painter;
        this.contentDescription = str;
        this.modifier = modifier;
        this.tint = j;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Variant 0 selects the Material version; every other value selects Material 3.
        switch (variant) {
            case 0:
                return IconKt.b(this.painter, this.contentDescription, this.modifier, this.tint, this.firstInt, this.secondInt, (Composer) first, ((Integer) second).intValue());
            default:
                return androidx.compose.material3.IconKt.f(this.painter, this.contentDescription, this.modifier, this.tint, this.firstInt, this.secondInt, (Composer) first, ((Integer) second).intValue());
        }
    }
}
