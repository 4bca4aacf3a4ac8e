/*
 * Adapts one of three TextStringSimpleNode static methods into a one-argument function bound to a
 * fixed node, boxing the boolean each returns. The variant decides how the single argument is
 * cast: a List for 0, an AnnotatedString for 1, and a Boolean for any other number.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextStringSimpleNodeCallback implements Function1 {
    public final int variant;
    public final TextStringSimpleNode node;

    /**
     * Node first, variant second, which is the reverse of field order.
     */
    public TextStringSimpleNodeCallback(TextStringSimpleNode textStringSimpleNode, int variant) {
        this.variant = variant;
        this.node = textStringSimpleNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int variant = this.variant;
        TextStringSimpleNode textStringSimpleNode = this.node;
        switch (variant) {
            case 0:
                // An argument of the wrong type for the variant throws ClassCastException here,
                // before the node method runs; a null argument passes the cast.
                return Boolean.valueOf(TextStringSimpleNode.e(textStringSimpleNode, (List) value));
            case 1:
                return Boolean.valueOf(TextStringSimpleNode.d(textStringSimpleNode, (AnnotatedString) value));
            default:
                // Every variant other than 0 and 1 ends here, so, for example, variant 7 also
                // expects a Boolean argument.
                return Boolean.valueOf(TextStringSimpleNode.a(textStringSimpleNode, (Boolean) value));
        }
    }
}
