/*
 * Stores a modifier, two colors and three int values for a deferred (Composer, Int) call. invoke
 * sends them to androidx.compose.material3 ProgressIndicatorKt.k when selector is 0, and to
 * androidx.compose.material ProgressIndicatorKt.e otherwise.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class IndeterminateLinearProgressLambda implements Function2 {

    public final int changedBits;
    public final int selector;
    public final int changedBits1;
    public final Modifier modifier;
    public final int changedBits2;
    public final long color;
    public final long backgroundColor;

    public IndeterminateLinearProgressLambda(Modifier modifier, long color, long backgroundColor,
                                   int changedBits, int changedBits1, int changedBits2, int i) {
        // selector arrives as the last constructor argument. The order in which fields are
        // assigned has no effect.
        this.selector = i;
        this.modifier = modifier;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Any nonzero selector, not only 1, picks the androidx.compose.material call. Both calls
        // take the same arguments in the same order, ending with the composer and the received
        // int.
        return this.selector != 0
                ? androidx.compose.material.ProgressIndicatorKt.e(this.modifier, this.color, this.backgroundColor, this.changedBits, this.changedBits1, this.changedBits2, composer, intValue)
                : ProgressIndicatorKt.k(this.modifier, this.color, this.backgroundColor, this.changedBits, this.changedBits1, this.changedBits2, composer, intValue);
    }
}
