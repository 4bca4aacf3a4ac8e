/*
 * Replaces whatever text a field displays with one fixed AnnotatedString, and maps cursor offsets
 * one to one between the original and the shown text.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import com.mohamedrejeb.richeditor.model.RichTextState;

public final class RichTextTransformation implements VisualTransformation {
    public final int variant;
    // Shown in place of whatever text is passed to filter
    public final AnnotatedString text;

    public RichTextTransformation(AnnotatedString str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final TransformedText filter(AnnotatedString copy) {
        // Both branches do the same work, so variant does not change the output. The argument only
        // goes through a null check via getClass and is otherwise ignored.
        switch (this.variant) {
            case 0:
                RichTextState.Companion.getClass();
                copy.getClass();
                return new TransformedText(this.text, OffsetMapping.Companion.getIdentity());
            default:
                RichTextState.Companion.getClass();
                copy.getClass();
                return new TransformedText(this.text, OffsetMapping.Companion.getIdentity());
        }
    }
}
