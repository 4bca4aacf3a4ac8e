/*
 * Binds an int and a String to one of seven composable functions and replays them later as a
 * two-argument Kotlin function taking a Composer and an int. The selector picks the target, and
 * the two constructors differ only in parameter order, so both fill the same three fields.
 */
package unnamed;

import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.GlobalSearchOverlayKt;
import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreenKt;
import cu.android.chatapp.ui.screens.settings.media.TransferListScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableArgsSwitch implements Function2 {
    /**
     * Values 0 to 5 pick an explicit case; 6 and every other value, negatives included, fall to
     * the verify-screen error wrapper.
     */
    public final int selector;
    public final int number;
    public final String text;

    public ComposableArgsSwitch(int number, String text, int selector) {
        this.selector = selector;
        this.number = number;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.selector) {
            case 0:
                return FingerprintScreenKt.renderSectionLabel(this.number, this.text, composer, intValue);
            case 1:
                return GlobalSearchOverlayKt.renderSectionHeader(this.number, this.text, composer, intValue);
            case 2:
                return GlobalSearchOverlayKt.renderItemLabel(this.number, this.text, composer, intValue);
            case 3:
                return MainTopBarKt.selectedCountTitle(this.number, this.text, composer, intValue);
            case 4:
                // Receives the same (number, text, composer, int) order as every other case.
                return TimePickerDialogDefaults.c(this.number, this.text, composer, intValue);
            case 5:
                return TransferListScreenKt.renderSectionHeader(this.number, this.text, composer, intValue);
            default:
                return VerifyScreenKt.errorMessageWrapper(this.number, this.text, composer, intValue);
        }
    }

    /**
     * Matches the first constructor with the int and String swapped in the signature, so ("x", 3,
     * 1) and (3, "x", 1) build equal state and both reach the search overlay section header.
     */
    public ComposableArgsSwitch(String str, int i, int i2) {
        this.selector = i2;
        this.text = str;
        this.number = i;
    }
}
