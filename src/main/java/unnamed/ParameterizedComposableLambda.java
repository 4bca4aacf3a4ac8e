/*
 * Stores the arguments of one of three composable calls and replays them when invoked with a
 * Composer and a boxed int. Each constructor sets kind and fills the shared fields first, second
 * and third with different types, so invoke casts them back according to kind; count, style, index
 * and enabled go through unchanged. Kind 0 targets a profile text field, 1 a reminder bubble and 2
 * a TimePickerKt method.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.conversation.ReminderBubblesKt;
import cu.android.chatapp.ui.screens.settings.profile.EditProfileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda holding captured arguments; the constructor used selects the target call.
 */
public final class ParameterizedComposableLambda implements Function2 {
    public final int kind;
    /**
     * Holds a String for kinds 0 and 1 and a Modifier for kind 2.
     */
    public final Object first;
    public final int count;
    /**
     * A String for kind 0, a Function0 for kind 1 and a TimePickerState for kind 2.
     */
    public final Object second;
    public final int style;
    /**
     * A Function1 for kind 0, a Modifier for kind 1 and TimePickerColors for kind 2.
     */
    public final Object third;
    public final boolean enabled;
    public final int index;

    /**
     * Kind 0 constructor; its arguments reach the target in the same order they are given here,
     * first, third, then second.
     */
    public ParameterizedComposableLambda(String first, Function1 third, String second, int count, boolean enabled, int style, int index) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
        this.count = count;
        this.enabled = enabled;
        this.style = style;
        this.index = index;
    }

    public ParameterizedComposableLambda(String first, int count, boolean enabled, Function0 second, Modifier third, int style, int index) {
        this.kind = 1;
        this.first = first;
        this.count = count;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.style = style;
        this.index = index;
    }

    public ParameterizedComposableLambda(Modifier first, int count, TimePickerState second, int style, TimePickerColors third, boolean enabled, int index) {
        this.kind = 2;
        this.first = first;
        this.count = count;
        this.second = second;
        this.style = style;
        this.third = third;
        this.enabled = enabled;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // For any instance built by these constructors the casts below match, because each
        // constructor pairs kind with the field types its branch expects.
        switch (kind) {
            case 0:
                Composer it = (Composer) composer;
                int i = ((Integer) changed).intValue();
                return EditProfileScreenKt.updateProfileTextField((String) this.first, (Function1) this.third, (String) this.second, this.count, this.enabled, this.style, this.index, it, i);
            case 1:
                Composer it2 = (Composer) composer;
                int i2 = ((Integer) changed).intValue();
                return ReminderBubblesKt.reminderBubble((String) this.first, this.count, this.enabled, (Function0) this.second, (Modifier) this.third, this.style, this.index, it2, i2);
            default:
                Composer it3 = (Composer) composer;
                int i3 = ((Integer) changed).intValue();
                return TimePickerKt.A((Modifier) this.first, this.count, (TimePickerState) this.second, this.style, (TimePickerColors) this.third, this.enabled, this.index, it3, i3);
        }
    }
}
