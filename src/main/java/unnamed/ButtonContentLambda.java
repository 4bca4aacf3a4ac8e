/*
 * Wraps one click callback and a changed-flags value as a Compose content function of (Composer,
 * Integer). invoke picks one of five render targets by classId and passes the stored callback and
 * flags, then the composer and its integer argument. The constructor takes the flags first and
 * classId second, so callers must keep that argument order.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_android;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreenKt;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int classId;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The argument order is (flags, classId, callback), which differs from the field order;
     * swapping the two ints would send the call to the wrong composable.
     */
    public ButtonContentLambda(int i, int i2, Function0 function0) {
        this.classId = i2;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Function0 function0 = this.onClick;
        int i2 = this.changedFlags;
        // Any classId other than 0 to 3, for example 4 or -1, falls through to the private chat
        // button.
        switch (i) {
            case 0:
                // obj must be a Composer and obj2 an Integer; any other type throws
                // ClassCastException, and a null obj2 throws NullPointerException when unboxed.
                return ExposedDropdownMenu_android.a(function0, i2, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ExposedDropdownMenu_androidKt.b(function0, i2, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return FingerprintScreenKt.renderFingerprintButton(function0, i2, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return NewCallPickerScreenKt.renderNewCallButton(function0, i2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PrivateChatScreenKt.renderChatButton(function0, i2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
