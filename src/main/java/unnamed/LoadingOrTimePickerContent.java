/*
 * Holds the arguments of one of two composable calls and replays them when Compose invokes it with
 * a Composer and an int: kind 0 draws the loading indicator with a Modifier, and any other kind
 * calls TimePickerKt.c with a TimePickerState.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.components.LoadingComponentsKt;

import kotlin.jvm.functions.Function2;

public final class LoadingOrTimePickerContent implements Function2 {
    /**
     * Set only by the constructors: 0 by the Modifier overload and 1 by the TimePickerState
     * overload; invoke treats any non-zero value as the time picker branch.
     */
    public final int kind;
    public final int mode;
    /**
     * Either a Modifier or a TimePickerState, matching kind; invoke casts it back to that type.
     */
    public final Object target;
    public final int changed;
    public final long value;

    public LoadingOrTimePickerContent(int mode, TimePickerState target, int changed, long value) {
        this.kind = 1;
        this.mode = mode;
        this.target = target;
        this.changed = changed;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) target;
                    Composer composer = (Composer) obj;
                    // The second argument is unboxed from Integer, so a null value here throws
                    // NullPointerException.
                    int intValue = (Integer) obj2;
                    return LoadingComponentsKt.loadingIndicator(modifier, this.value, this.mode, this.changed, composer, intValue);
                }
            default:
                {
                    TimePickerState state = (TimePickerState) target;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return TimePickerKt.c(this.mode, state, this.changed, this.value, composer, intValue);
                }
        }
    }

    public LoadingOrTimePickerContent(Modifier target, long value, int mode, int changed) {
        this.kind = 0;
        this.target = target;
        this.value = value;
        this.mode = mode;
        this.changed = changed;
    }
}
