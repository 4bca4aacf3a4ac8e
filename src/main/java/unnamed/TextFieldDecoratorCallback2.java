/*
 * Binds a TextFieldDecoratorModifierNode and an int for use as a no-argument callback. Variant 0
 * calls one static helper of the node class, and any other value calls another, each with the same
 * node and int.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorCallback2
implements Function0 {
    private final int variant;
    private final TextFieldDecoratorModifierNode node;
    private final int index;

    /**
     * The second parameter becomes index and the third becomes variant.
     */
    public TextFieldDecoratorCallback2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int n, int n2) {
        this.variant = n2;
        this.node = textFieldDecoratorModifierNode;
        this.index = n;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                return TextFieldDecoratorModifierNode.q(this.node, this.index);
            }
            default: {
                return TextFieldDecoratorModifierNode.y(this.node, this.index);
            }
        }
    }
}
