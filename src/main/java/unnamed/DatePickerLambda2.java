/*
 * Forwards a composable invocation to one of two date picker functions. Both always get the
 * captured state and colors, followed by the composer and the unboxed int, so both parts read the
 * same state object.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Composable body of the date picker; kind picks which part.
public final class DatePickerLambda2 implements Function2 {
    /**
     * Only 0 reaches the first function; any other value goes to the second.
     */
    public final int kind;
    public final DatePickerState state;
    public final DatePickerColors colors;

    public DatePickerLambda2(DatePickerState state, DatePickerColors colors, int kind) {
        this.kind = kind;
        this.state = state;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch casts and unboxes its own copy of the arguments, and a null int throws
        // before the call.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return DatePickerKt.j(this.state, this.colors, composer, intValue);
            default:
                Composer otherComposer = (Composer) composerArg;
                int otherIntValue = ((Integer) changedArg).intValue();
                return DatePickerKt.a0(this.state, this.colors, otherComposer, otherIntValue);
        }
    }
}
