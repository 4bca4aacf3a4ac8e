/*
 * Routes one-argument callbacks to static handlers on TextFieldDecoratorModifierNode. The stored
 * node always goes first and the cast argument second. The selector decides both the handler and
 * the expected argument type: a Boolean, a DragAndDropEvent, an Offset, a KeyCommand or a List.
 */
package unnamed;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFieldDecoratorCallback implements Function1 {
    public final int selector;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorCallback(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int selector) {
        this.selector = selector;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object argument) {
        int selector = this.selector;
        TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = this.node;
        // Cases 1, 2, 4 and 5 all take a DragAndDropEvent, so only the selector tells those
        // handlers apart. An argument of the wrong type throws ClassCastException.
        switch (selector) {
            case 0:
                // The cast to Boolean lets a null argument through unchanged.
                return TextFieldDecoratorModifierNode.u(textFieldDecoratorModifierNode, (Boolean) argument);
            case 1:
                return TextFieldDecoratorModifierNode.v(textFieldDecoratorModifierNode, (DragAndDropEvent) argument);
            case 2:
                return TextFieldDecoratorModifierNode.e(textFieldDecoratorModifierNode, (DragAndDropEvent) argument);
            case 3:
                return TextFieldDecoratorModifierNode.g(textFieldDecoratorModifierNode, (Offset) argument);
            case 4:
                return TextFieldDecoratorModifierNode.n(textFieldDecoratorModifierNode, (DragAndDropEvent) argument);
            case 5:
                return TextFieldDecoratorModifierNode.d(textFieldDecoratorModifierNode, (DragAndDropEvent) argument);
            case 6:
                return TextFieldDecoratorModifierNode.A(textFieldDecoratorModifierNode, (KeyCommand) argument);
            // Selector 7 and any other unlisted value expect a List.
            default:
                return TextFieldDecoratorModifierNode.w(textFieldDecoratorModifierNode, (List) argument);
        }
    }
}
