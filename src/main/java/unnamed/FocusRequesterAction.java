/*
 * Defers a DatePicker focus call into a Function0. Kind 0 calls F and any other value calls b,
 * each with the FocusRequester captured at construction. invoke returns whatever that call
 * returns.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;

public final class FocusRequesterAction implements Function0 {
    // Selects which DatePicker focus body this instance runs.
    public final int kind;
    public final FocusRequester requester;

    /**
     * Takes the requester first and kind second.
     */
    public FocusRequesterAction(FocusRequester focusRequester, int i) {
        this.kind = i;
        this.requester = focusRequester;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        FocusRequester focusRequester = this.requester;
        switch (kind) {
            case 0:
                return DatePickerKt.F(focusRequester);
            default:
                return DatePickerKt.b(focusRequester);
        }
    }
}
