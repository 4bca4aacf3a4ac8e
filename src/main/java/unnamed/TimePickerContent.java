/*
 * Captures an AnalogTimePickerState, a modifier, TimePickerColors and a boolean, along with
 * changed and defaultMask. It replays them into one of two TimePickerKt composables when invoked
 * with a Composer and an int.
 */
package unnamed;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerContent implements Function2 {
    public final int selector;
    public final AnalogTimePickerState state;
    public final Modifier modifier;
    public final TimePickerColors colors;
    public final boolean flag;
    public final int changed;
    public final int defaultMask;

    /**
     * The selector is the last constructor argument and is chosen by the caller: 0 targets v, and
     * any other value targets j.
     */
    public TimePickerContent(AnalogTimePickerState analogTimePickerState, Modifier modifier, TimePickerColors timePickerColors, boolean flag, int changed, int defaultMask, int selector) {
        this.selector = selector;
        this.state = analogTimePickerState;
        this.modifier = modifier;
        this.colors = timePickerColors;
        this.flag = flag;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Both branches forward the same eight values in the same order, with the Composer and int
        // unboxed from the invoke arguments; only the target differs.
        switch (this.selector) {
            case 0:
                return TimePickerKt.v(this.state, this.modifier, this.colors, this.flag, this.changed, this.defaultMask, (Composer) composerObject, ((Integer) changedObject).intValue());
            default:
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TimePickerKt.j(this.state, this.modifier, this.colors, this.flag, this.changed, this.defaultMask, composer, intValue);
        }
    }
}
