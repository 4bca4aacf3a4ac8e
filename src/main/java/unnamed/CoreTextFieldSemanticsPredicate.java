/*
 * Turns one of three static checks on CoreTextFieldSemanticsModifierNode into a one-argument
 * function that returns a boxed Boolean, with kind choosing the check and the captured node passed
 * first.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CoreTextFieldSemanticsPredicate implements Function1 {
    public final int kind;
    public final CoreTextFieldSemanticsModifierNode node;

    public CoreTextFieldSemanticsPredicate(CoreTextFieldSemanticsModifierNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 expects FillableData, kind 1 a List and any other kind an AnnotatedString; the
        // value is cast before the call, so a mismatched type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.e(this.node, (FillableData) value));
            case 1:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.l(this.node, (List) value));
            default:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.d(this.node, (AnnotatedString) value));
        }
    }
}
