/*
 * Cancel listener that, when its CancellationSignal is cancelled, passes one stored object to one
 * of three handlers chosen by an int given at construction.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback_androidKt;

import kotlinx.coroutines.Job;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
    public final Object target;
    /**
     * 0 casts target to Job, 1 to TransformedTextFieldState, and any other value to
     * TextFieldSelectionManager; a target of the wrong type fails with ClassCastException only
     * when onCancel runs, not when the listener is built.
     */
    public final int kind;

    public CancelSignalListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        final int kind = this.kind;
        final Object o = this.target;
        switch (kind) {
            case 0: {
                ComposeScrollCaptureCallback_androidKt.a((Job)o);
                return;
            }
            case 1: {
                HandwritingGestureApi34.c((TransformedTextFieldState)o);
                return;
            }
            default: {
                HandwritingGestureApi34.d((TextFieldSelectionManager)o);
            }
        }
    }
}
