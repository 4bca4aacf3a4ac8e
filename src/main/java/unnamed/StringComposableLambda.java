/*
 * Captures one String and exposes it as a two-argument function of a Composer and an Integer
 * changed flag. The index fixed at construction selects one of thirty static targets, spread
 * across library components and the app's own screens. Each target receives the string followed by
 * the two arguments unchanged, and its result is returned as it is, so one class can serve many
 * content callbacks that differ only in their string.
 */
package unnamed;

import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.DateHeaderKt;
import cu.android.chatapp.ui.components.SettingsScaffoldKt;
import cu.android.chatapp.ui.components.VoiceRecordingBarKt;
import cu.android.chatapp.ui.components.dialogs.AppAlertDialogKt;
import cu.android.chatapp.ui.conversation.ComposerContextBarKt;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.contact.add.AddContactScreenKt;
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenKt;
import cu.android.chatapp.ui.screens.settings.media.MediaSettingsScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.EditProfileScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;

import kotlin.jvm.functions.Function2;

public final class StringComposableLambda implements Function2 {
    /**
     * Indices 0 to 28 pick their own branch. Every other value, including a negative one, reaches
     * the default branch.
     */
    public final int index;
    /**
     * Stored without a null check. It is read into a local on each invoke and passed first to
     * whichever target runs.
     */
    public final String text;

    public StringComposableLambda(String text, int index) {
        this.index = index;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        String str = this.text;
        // The casts happen before the switch, so a p1 that is not a Composer, or a null p2, fails
        // in the same way for every index.
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // For example, index 12 calls the DatePickerKt target with the stored string, while 29 and
        // 40 both end at the VoiceRecordingBarKt target.
        switch (this.index) {
            case 0:
                return AddContactScreenKt.k(str, composer, changed);
            case 1:
                return AppAlertDialogKt.f(str, composer, changed);
            case 2:
                return AppBarDslKt.d(str, composer, changed);
            case 3:
                return AppBarDslKt.e(str, composer, changed);
            // Indices 4 and 5 both reach ButtonGroupDefaults through different functions. The same
            // is true for other repeated classes, such as MediaSettingsScreenKt at indices 16 to
            // 19.
            case 4:
                return ButtonGroupDefaults.f(str, composer, changed);
            case 5:
                return ButtonGroupDefaults.a(str, composer, changed);
            case 6:
                return ComposerContextBarKt.g(str, composer, changed);
            case 7:
                return ContactDetailScreenKt.s(str, composer, changed);
            case 8:
                return ContactDetailScreenKt.p(str, composer, changed);
            case 9:
                return DateHeaderKt.a(str, composer, changed);
            case 10:
                return DateHeaderKt.b(str, composer, changed);
            case 11:
                return DateInputKt.k(str, composer, changed);
            case 12:
                return DatePickerKt.q(str, composer, changed);
            case 13:
                return DateRangeInputKt.h(str, composer, changed);
            case 14:
                return DateRangeInputKt.j(str, composer, changed);
            case 15:
                return EditProfileScreenKt.f(str, composer, changed);
            case 16:
                return MediaSettingsScreenKt.q(str, composer, changed);
            case 17:
                return MediaSettingsScreenKt.h(str, composer, changed);
            case 18:
                return MediaSettingsScreenKt.c(str, composer, changed);
            case 19:
                return MediaSettingsScreenKt.j(str, composer, changed);
            case 20:
                return ProfileScreenKt.N(str, composer, changed);
            case 21:
                return SettingsMenuScreenKt.w(str, composer, changed);
            case 22:
                return SettingsScaffoldKt.e(str, composer, changed);
            case 23:
                return SheetDefaultsKt.k(str, composer, changed);
            case 24:
                return SnackbarKt.q(str, composer, changed);
            case 25:
                return SnackbarKt.n(str, composer, changed);
            case 26:
                return TimePickerDialogDefaults.f(str, composer, changed);
            // Indices 27 and 28 both call into VerifyScreenKt, so swapping them changes which of
            // its functions receives the string.
            case 27:
                return VerifyScreenKt.P(str, composer, changed);
            case 28:
                return VerifyScreenKt.B(str, composer, changed);
            default:
                return VoiceRecordingBarKt.a(str, composer, changed);
        }
    }
}
