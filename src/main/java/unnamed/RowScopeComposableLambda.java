/*
 * Adapts a stored boolean into row content that is called with a RowScope, a Composer and a boxed
 * int. invoke casts and unboxes those three and passes them, with the flag, to
 * CreateReminderScreenKt.SubmitButtonLabel for kind 0 or to PrivacyScreenKt.blockActionLabel
 * otherwise.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.reminder.CreateReminderScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;

import kotlin.jvm.functions.Function3;

// kind selects which row content composable is called.
public final class RowScopeComposableLambda implements Function3 {
    public final int kind;
    public final boolean flag;

    public RowScopeComposableLambda(boolean flag, int i) {
        this.kind = i;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // The casts run before the switch, so wrong argument types throw whatever kind is set.
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        boolean flag = this.flag;
        switch (i) {
            case 0:
                return CreateReminderScreenKt.SubmitButtonLabel(flag, rowScope, composer, intValue);
            default:
                return PrivacyScreenKt.blockActionLabel(flag, rowScope, composer, intValue);
        }
    }
}
