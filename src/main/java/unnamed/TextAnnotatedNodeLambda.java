/*
 * Exposes three static checks on a captured TextAnnotatedStringNode as a one-argument function
 * that returns a boxed Boolean, with kind choosing the check.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextAnnotatedNodeLambda implements Function1 {
    public final int kind;
    public final TextAnnotatedStringNode node;

    public TextAnnotatedNodeLambda(TextAnnotatedStringNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a List, kind 1 an AnnotatedString and any other kind a Boolean;
                // each cast throws ClassCastException on a mismatched value.
                List list = (List) value;
                return Boolean.valueOf(TextAnnotatedStringNode.a(this.node, list));
            case 1:
                return Boolean.valueOf(TextAnnotatedStringNode.d(this.node, (AnnotatedString) value));
            default:
                return Boolean.valueOf(TextAnnotatedStringNode.e(this.node, (Boolean) value));
        }
    }
}
