/*
 * Turns one string into a three-argument composable callback. When invoked with a layout scope, a
 * Composer and an Integer, it forwards the string and those arguments to one of thirteen targets
 * chosen by variant, mixing app screens and library components, and returns the target's result.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.dialogs.AppAlertDialogKt;
import cu.android.chatapp.ui.conversation.ReminderBubblesKt;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreenKt;
import cu.android.chatapp.ui.screens.settings.media.TransferListScreenKt;

import kotlin.jvm.functions.Function3;

public final class StringScopeLambda3 implements Function3 {
    // Selects which composable the text is forwarded to
    public final int variant;
    public final String text;

    public StringScopeLambda3(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @java.lang.Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is cast to a different scope per variant: RowScope for 0, 5, 8 and 9;
        // TooltipScope for 1, 2, 3, 6, 7 and 10; LazyItemScope for 4 and 11;
        // AnimatedVisibilityScope otherwise. Invoking with the wrong receiver for the variant
        // throws ClassCastException before any content is composed.
        switch (this.variant) {
            case 0:
                return AppAlertDialogKt.confirmButtonLabel(this.text, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return AppBarDslKt.c(this.text, (TooltipScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ButtonGroupDefaults.b(this.text, (TooltipScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return DatePickerKt.p0(this.text, (TooltipScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return FingerprintScreenKt.renderContactSectionItem(this.text, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ReminderBubblesKt.reminderRowContent(this.text, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return SheetDefaultsKt.l(this.text, (TooltipScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return SnackbarKt.g(this.text, (TooltipScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                // Cases 7 and 9 use the material3 SnackbarKt, while case 8 uses the
                // androidx.compose.material one, also with a RowScope.
                return androidx.compose.material.SnackbarKt.e(this.text, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return SnackbarKt.f(this.text, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return TimePickerDialogDefaults.a(this.text, (TooltipScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return TransferListScreenKt.sectionHeaderItemContent(this.text, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Reached for 12 and for any value outside 0 to 11, so an unknown index casts its
                // receiver to AnimatedVisibilityScope and fails the cast if the receiver is any
                // other scope type.
                return VerifyScreenKt.animatedErrorContent(this.text, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
