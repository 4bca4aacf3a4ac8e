/*
 * Captures two composable slots and a PaddingValues. When invoked with a Composer and an Integer,
 * it passes them in the same order to SegmentedButtonKt.i for kind 0, or to SegmentedButtonKt.h
 * for any other kind.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SegmentedButtonSlotFunction implements Function2 {
    // selects the body that invoke runs
    public final int kind;
    public final Function2 first;
    public final Function2 second;
    public final PaddingValues paddingValues;

    public SegmentedButtonSlotFunction(Function2 function2, Function2 function22, PaddingValues paddingValues, int i) {
        this.kind = i;
        this.first = function2;
        this.second = function22;
        this.paddingValues = paddingValues;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is unboxed before either call, so a null second argument throws
        // NullPointerException.
        return switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                yield SegmentedButtonKt.i(this.first, this.second, this.paddingValues, composer, intValue);
            }
            default -> {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                yield SegmentedButtonKt.h(this.first, this.second, this.paddingValues, composer2, intValue2);
            }
        };
    }
}
