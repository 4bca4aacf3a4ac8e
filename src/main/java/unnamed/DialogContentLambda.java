/*
 * Defers a dialog call. The three slot functions are stored at construction. On invoke with a
 * Composer and an int, they are passed in the same order to material AlertDialogKt.b when the mode
 * is 0, or to material3 TimePickerDialogKt.d for any other mode.
 */
package unnamed;

import androidx.compose.material.AlertDialogKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final int mode;
    public final Function2 confirmButton;
    public final Function2 dismissButton;
    public final Function2 content;

    public DialogContentLambda(Function2 confirmButton, Function2 dismissButton, Function2 content, int mode) {
        this.mode = mode;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        Function2 content = this.content;
        Function2 dismissButton = this.dismissButton;
        Function2 confirmButton = this.confirmButton;
        Composer composer = (Composer) composerObj;
        // Unboxed before the switch, so a null or non-Integer argument throws in either mode.
        int intValue = ((Integer) changedObj).intValue();
        switch (mode) {
            case 0:
                return AlertDialogKt.b(confirmButton, dismissButton, content, composer, intValue);
            default:
                return TimePickerDialogKt.d(confirmButton, dismissButton, content, composer, intValue);
        }
    }
}
