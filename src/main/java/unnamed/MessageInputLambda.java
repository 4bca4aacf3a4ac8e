/*
 * Wraps a RichTextState as a Function0 so that one of six MessageInputBarKt helpers can run on it
 * later without arguments. Kinds 0 to 4 select M, u, J, e and N, and any other value selects m.
 * Each call passes the same captured state object, and the helper's result is returned as is.
 */
package unnamed;

import com.mohamedrejeb.richeditor.model.RichTextState;

import cu.android.chatapp.ui.components.MessageInputBarKt;

import kotlin.jvm.functions.Function0;

public final class MessageInputLambda
implements Function0 {
    public final int kind;
    public final RichTextState richTextState;

    public MessageInputLambda(RichTextState richTextState, int kind) {
        this.kind = kind;
        this.richTextState = richTextState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return MessageInputBarKt.M(this.richTextState);
            }
            case 1: {
                return MessageInputBarKt.u(this.richTextState);
            }
            case 2: {
                return MessageInputBarKt.J(this.richTextState);
            }
            case 3: {
                return MessageInputBarKt.e(this.richTextState);
            }
            case 4: {
                return MessageInputBarKt.N(this.richTextState);
            }
        }
        // Fallback for any kind outside 0 to 4.
        return MessageInputBarKt.m(this.richTextState);
    }
}
