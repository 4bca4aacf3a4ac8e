/*
 * Passes a captured callback, a TextFieldState and the default-action Function0 supplied by the
 * text field to SearchBarDefaults.i or SearchBarDefaults.y.
 */
package unnamed;

import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SearchBarDefaults;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchBarActionHandler implements KeyboardActionHandler {
    public final TextFieldState state;
    public final Function1 callback;
    /**
     * 0 selects i, and every other value selects y.
     */
    public final int caseId;

    public SearchBarActionHandler(Function1 function1, TextFieldState textFieldState, int i) {
        this.caseId = i;
        this.callback = function1;
        this.state = textFieldState;
    }

    @Override
    public final void onKeyboardAction(Function0 function0) {
        switch (this.caseId) {
            case 0:
                SearchBarDefaults.i(this.callback, this.state, function0);
                break;
            default:
                SearchBarDefaults.y(this.callback, this.state, function0);
                break;
        }
    }
}
