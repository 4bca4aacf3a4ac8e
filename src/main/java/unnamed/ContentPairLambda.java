/*
 * Adapts a pair of composable content slots to a two-argument callback. The constructor captures
 * both slots and a kind. Each invoke passes the slots, with the Composer and int it receives, to
 * one target chosen by kind. Because kind is final, one instance always reaches the same target.
 */
package unnamed;

import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.material3.SplitButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContentPairLambda implements Function2 {
    /**
     * Selects the target. Values 0 to 4 each pick a fixed call, and every other value, negatives
     * included, reaches SplitButtonKt.a.
     */
    public final int kind;
    public final Function2 content;
    public final Function2 secondContent;

    public ContentPairLambda(final Function2 content, final Function2 secondContent, final int kind) {
        this.kind = kind;
        this.content = content;
        this.secondContent = secondContent;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int kind = this.kind;
        final Function2 function2 = this.secondContent;
        final Function2 function3 = this.content;
        switch (kind) {
            default: {
                // Every branch passes content before secondContent, so swapping the constructor
                // arguments swaps which slot each target receives first.
                return SplitButtonKt.a(function3, function2, (Composer)p0, (int)p1);
            }
            case 4: {
                return FloatingActionButtonKt.g(function3, function2, (Composer)p0, (int)p1);
            }
            case 3: {
                return DatePickerDialog_androidKt.e(function3, function2, (Composer)p0, (int)p1);
            }
            case 2: {
                return DatePickerDialog_androidKt.b(function3, function2, (Composer)p0, (int)p1);
            }
            case 1: {
                return AlertDialogKt.b(function3, function2, (Composer)p0, (int)p1);
            }
            case 0: {
                return AlertDialogKt.l(function3, function2, (Composer)p0, (int)p1);
            }
        }
    }
}
