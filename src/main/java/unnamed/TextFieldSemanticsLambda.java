/*
 * Wraps eight zero-argument queries against one CoreTextFieldSemanticsModifierNode, and kind
 * chooses which static accessor runs. The node is passed to the accessor at each call rather than
 * any result being stored at construction.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;

import kotlin.jvm.functions.Function0;

// Semantics callbacks of the text field node; kind picks the callback.
public final class TextFieldSemanticsLambda implements Function0 {
    /**
     * 0 and 4 return the accessor's object as is; 1 to 3, 5, 6 and every other value box a boolean
     * result with Boolean.valueOf.
     */
    public final int kind;
    public final CoreTextFieldSemanticsModifierNode node;

    public TextFieldSemanticsLambda(CoreTextFieldSemanticsModifierNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.g(this.node);
            case 1:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.a(this.node));
            case 2:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.j(this.node));
            case 3:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.h(this.node));
            case 4:
                return CoreTextFieldSemanticsModifierNode.m(this.node);
            case 5:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.i(this.node));
            case 6:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.f(this.node));
            default:
                // Reached for 7 and for any value outside 0 to 6.
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.k(this.node));
        }
    }
}
