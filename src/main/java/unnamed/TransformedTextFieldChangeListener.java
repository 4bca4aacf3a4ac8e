/*
 * Joins a TransformedTextFieldState and another NotifyImeListener into one NotifyImeListener. Each
 * onChange forwards both stored objects, together with the two TextFieldCharSequence values and
 * the boolean, to TransformedTextFieldState.c.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;

public final class TransformedTextFieldChangeListener implements TextFieldState.NotifyImeListener {
    public final TextFieldState.NotifyImeListener $delegate;
    public final TransformedTextFieldState $state;

    /**
     * The constructor takes the state first and the listener second, but the static call receives
     * the listener first.
     */
    public TransformedTextFieldChangeListener(TransformedTextFieldState transformedTextFieldState, TextFieldState.NotifyImeListener notifyImeListener) {
        this.$delegate = notifyImeListener;
        this.$state = transformedTextFieldState;
    }

    @Override // androidx.compose.foundation.text.input.TextFieldState.NotifyImeListener
    public final void onChange(TextFieldCharSequence textFieldCharSequence, TextFieldCharSequence textFieldCharSequence2, boolean z) {
        TextFieldState.NotifyImeListener notifyImeListener = this.$delegate;
        TransformedTextFieldState transformedTextFieldState = this.$state;
        // The two sequences and the flag are passed on in the order received, after the two stored
        // objects.
        TransformedTextFieldState.c(notifyImeListener, transformedTextFieldState, textFieldCharSequence, textFieldCharSequence2, z);
    }
}
