/*
 * Binds a focus requester and a focus manager into a no-argument callback that runs one of two
 * date picker focus handlers, chosen by the id.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;

public final class FocusRequestLambda implements Function0 {
    // selects the forwarded focus action
    public final int caseId;
    public final FocusRequester focusRequester;
    public final FocusManager focusManager;

    /**
     * The id is the last argument; 0 picks the first handler and every other value picks the
     * second.
     */
    public FocusRequestLambda(FocusRequester focusRequester, FocusManager focusManager, int i) {
        this.caseId = i;
        this.focusRequester = focusRequester;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return DatePickerKt.i(this.focusRequester, this.focusManager);
            default:
                // Both handlers receive the same requester and manager, so the id is the only
                // difference between them.
                return DatePickerKt.c0(this.focusRequester, this.focusManager);
        }
    }
}
