/*
 * Turns one of two static boolean queries on a captured TextFieldScrollerPosition into a
 * no-argument function, so the answer is computed anew on each call rather than once at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;

import kotlin.jvm.functions.Function0;

public final class TextFieldScrollPredicate implements Function0 {
    public final int kind;
    public final TextFieldScrollerPosition position;

    public TextFieldScrollPredicate(TextFieldScrollerPosition position, int kind) {
        this.kind = kind;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls method b and every other kind calls method a of the same holder class, both
        // passing the captured position and returning a boxed Boolean.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.b(this.position));
            default:
                return Boolean.valueOf(TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.a(this.position));
        }
    }
}
