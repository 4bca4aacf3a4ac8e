/*
 * Implements VisualTransformation by handing each text to VisualTransformation.Companion.a and
 * returning its TransformedText; the class holds no state.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

public final class DefaultVisualTransformation implements VisualTransformation {
    @Override
    public final TransformedText filter(AnnotatedString text) {
        return VisualTransformation.Companion.a(text);
    }
}
