/*
 * Replays one of five composable calls, each taking an object, a boolean, a second object and two
 * ints, as a function of a Composer and an Integer. kind, set by the constructor, chooses the call
 * and the casts applied to first and second. value and flags are forwarded as ints ahead of the
 * Composer.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialogKt;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.conversation.ConversationRowRenderersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda2 implements Function2 {
    /**
     * Values 0 to 3 select a case. Every other value, including the 4 set by the time-picker
     * constructor, reaches the default branch.
     */
    public final int kind;
    public final Object first;
    public final int value;
    public final Object second;
    public final boolean flag;
    public final int flags;

    /**
     * Fixes kind 4 and puts value right after the modifier, the order the time-picker call takes,
     * rather than the flag-first order of the generic constructor.
     */
    public DialogContentLambda2(Modifier modifier, int value, TimePickerState timePickerState, boolean flag, int flags) {
        this.kind = 4;
        this.first = modifier;
        this.value = value;
        this.second = timePickerState;
        this.flag = flag;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Cases 0 to 3 forward first, flag, second, value and flags. Kinds 0 and 3 expect a
            // Function0 in second, and kinds 1 and 2 expect a Modifier.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return BasicEdgeToEdgeDialogKt.a((PredictiveBackState) this.first, this.flag, (Function0) this.second, this.value, this.flags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ConversationRowRenderersKt.selectionBadgeContent((BoxScope) this.first, this.flag, (Modifier) this.second, this.value, this.flags, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ExposedDropdownMenuDefaults.a((ExposedDropdownMenuDefaults) this.first, this.flag, (Modifier) this.second, this.value, this.flags, composer3, intValue3);
            // Cases 2 and 3 call the material3 defaults and the material defaults respectively, so
            // first must be an instance of the matching class.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return androidx.compose.material.ExposedDropdownMenuDefaults.b((androidx.compose.material.ExposedDropdownMenuDefaults) this.first, this.flag, (Function0) this.second, this.value, this.flags, composer4, intValue4);
            default:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return TimePickerKt.m((Modifier) this.first, this.value, (TimePickerState) this.second, this.flag, this.flags, composer5, intValue5);
        }
    }

    /**
     * Generic layout for kinds 0 to 3. Nothing checks that first and second match the chosen kind
     * until invoke casts them.
     */
    public DialogContentLambda2(Object first, boolean flag, Object second, int value, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.value = value;
        this.flags = flags;
    }
}
