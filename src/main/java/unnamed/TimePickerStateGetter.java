/*
 * Defers one of four TimePickerKt reads of a captured TimePickerState until invoke runs, so each
 * call runs its target again at that moment. Ids 0, 1 and 2 select f, q and O, and every other id
 * selects G.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;

import kotlin.jvm.functions.Function0;

public final class TimePickerStateGetter implements Function0 {
    // Selects which time picker accessor invoke() forwards to.
    public final int classId;

    public final TimePickerState state;

    /**
     * classId is the first parameter here, before the state it applies to.
     */
    public TimePickerStateGetter(int classId, TimePickerState state) {
        this.classId = classId;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return TimePickerKt.f(this.state);
            case 1:
                return TimePickerKt.q(this.state);
            case 2:
                return TimePickerKt.O(this.state);
            // Reached for id 3 and for every other value outside 0 to 2, negatives included.
            default:
                return TimePickerKt.G(this.state);
        }
    }
}
