/*
 * Binds a boolean flag and a TextFieldDecoratorModifierNode into a one-argument callback that
 * returns a Boolean. classId 0 passes FillableData to TextFieldDecoratorModifierNode.x. Id 1
 * passes an AnnotatedString to l, and any other id passes an AnnotatedString to c.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class TextFieldDecoratorLambda implements Function1 {
    // Selects which node action invoke() forwards to.
    public final int classId;

    public final boolean flag;

    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorLambda(boolean flag, TextFieldDecoratorModifierNode node, int classId) {
        this.classId = classId;
        this.flag = flag;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Each branch yields a primitive boolean that is boxed on return, so callers receive a
        // Boolean object.
        boolean result;
        switch (this.classId) {
            case 0:
                result = TextFieldDecoratorModifierNode.x(this.flag, this.node, (FillableData) p1);
                break;
            case 1:
                // Cases 1 and 2 accept the same input type, so swapping their ids changes the
                // target without any cast failing.
                result = TextFieldDecoratorModifierNode.l(this.flag, this.node, (AnnotatedString) p1);
                break;
            default:
                result = TextFieldDecoratorModifierNode.c(this.flag, this.node, (AnnotatedString) p1);
                break;
        }
        return result;
    }
}
