/*
 * Binds one boolean to a two-argument Compose function. invoke casts its arguments to a Composer
 * and an int, then passes the flag, composer and int to one of seven composable helpers picked by
 * the selector. The same class can therefore serve a reminder title, a dropdown, the message input
 * bar icon or segmented buttons.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenuDefaults;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.MessageInputBarKt;
import cu.android.chatapp.ui.screens.reminder.CreateReminderScreenKt;

import kotlin.jvm.functions.Function2;

public final class BooleanComposableContent implements Function2 {
    public final int selector;
    public final boolean flag;

    public BooleanComposableContent(boolean flag, int selector) {
        this.selector = selector;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int selector = this.selector;
        Composer composer = (Composer) composerObject;
        // Unboxing assumes the second argument is a non-null Integer; a null there throws
        // NullPointerException.
        int intValue = ((Integer) changedObject).intValue();
        boolean flag = this.flag;
        switch (selector) {
            case 0:
                return CreateReminderScreenKt.ReminderTitleText(flag, composer, intValue);
            case 1:
                return ExposedDropdownMenuDefaults.c(flag, composer, intValue);
            case 2:
                return MessageInputBarKt.sendOrMicIcon(flag, composer, intValue);
            case 3:
                return SegmentedButtonKt.c(flag, composer, intValue);
            case 4:
                return SegmentedButtonKt.j(flag, composer, intValue);
            case 5:
                return SegmentedButtonKt.b(flag, composer, intValue);
            // Selector 6 and any value outside 0 to 5 end here.
            default:
                return SegmentedButtonKt.f(flag, composer, intValue);
        }
    }
}
