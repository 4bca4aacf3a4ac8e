/*
 * Captures every parameter of a wavy progress indicator call: a modifier, two longs, two strokes,
 * four floats and two ints. On invoke it forwards them in that order, with the Composer and the
 * unboxed Integer, to one of two WavyProgressIndicatorKt functions. Both branches take the same
 * argument list, so only the variant tells them apart.
 */
package unnamed;

import androidx.compose.material3.WavyProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.jvm.functions.Function2;

// Composable callback for one of two wavy progress indicators, chosen by the variant number.
public final class WavyProgressLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * The long, stroke and float fields are passed by position, so swapping two of the same type
     * would still compile but would change the call.
     */
    public final long firstLong;
    public final long secondLong;
    public final Stroke firstStroke;
    public final Stroke secondStroke;
    public final float firstFloat;
    public final float secondFloat;
    public final float thirdFloat;
    public final float fourthFloat;
    public final int firstInt;
    public final int secondInt;

    public WavyProgressLambda(Modifier modifier, long j, long j2, Stroke stroke, Stroke stroke2, float f, float f2, float f3, float f4, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.firstLong = j;
        this.secondLong = j2;
        this.firstStroke = stroke;
        this.secondStroke = stroke2;
        this.firstFloat = f;
        this.secondFloat = f2;
        this.thirdFloat = f3;
        this.fourthFloat = f4;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Variant 0 selects WavyProgressIndicatorKt.e and any other value selects j.
        switch (variant) {
            case 0:
                return WavyProgressIndicatorKt.e(this.modifier, this.firstLong, this.secondLong, this.firstStroke, this.secondStroke, this.firstFloat, this.secondFloat, this.thirdFloat, this.fourthFloat, this.firstInt, this.secondInt, (Composer) first, ((Integer) second).intValue());
            default:
                return WavyProgressIndicatorKt.j(this.modifier, this.firstLong, this.secondLong, this.firstStroke, this.secondStroke, this.firstFloat, this.secondFloat, this.thirdFloat, this.fourthFloat, this.firstInt, this.secondInt, (Composer) first, ((Integer) second).intValue());
        }
    }
}
