/*
 * Captures the arguments of one of two composable calls so they can be replayed as a Function2
 * over a Composer and an integer. Each constructor fixes the kind: the Modifier constructor sets 0
 * for the external surface helper, and the String constructor sets 1 for the message footer
 * helper. The shared fields hold different types per kind, so payload is a float array or a
 * MessageStatus, and extra is a Function1 or a String.
 */
package unnamed;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.conversation.ConversationRowRenderersKt;
import cu.android.chatapp.ui.models.MessageStatus;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {
    public final int kind;
    public final Object subject;
    public final boolean flag;
    public final long value;
    public final Serializable payload;
    public final Object extra;
    public final int optionA;
    public final int optionB;

    /**
     * For kind 0 the float array goes into payload, which is typed Serializable; Java arrays
     * implement that interface, so no wrapping is needed.
     */
    public RenderLambda(Modifier modifier, boolean flag, long value, float[] matrix, Function1 extra, int optionA, int optionB) {
        this.kind = 0;
        this.subject = modifier;
        this.flag = flag;
        this.value = value;
        this.payload = matrix;
        this.extra = extra;
        this.optionA = optionA;
        this.optionB = optionB;
    }

    /**
     * For kind 1 the MessageStatus is assigned to the Serializable payload field, which compiles
     * only because MessageStatus is Serializable.
     */
    public RenderLambda(String text, MessageStatus messageStatus, boolean flag, long value, String extra, int optionA, int optionB) {
        this.kind = 1;
        this.subject = text;
        this.payload = messageStatus;
        this.flag = flag;
        this.value = value;
        this.extra = extra;
        this.optionA = optionA;
        this.optionB = optionB;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return AndroidExternalSurface_androidKt.e((Modifier) this.subject, this.flag, this.value, (float[]) this.payload, (Function1) this.extra, this.optionA, this.optionB, (Composer) p1, ((Integer) p2).intValue());
            default:
                // These casts undo the kind 1 constructor's storage; since kind is final and only
                // the constructors set it, to 0 or 1, neither branch sees the other kind's field
                // types.
                return ConversationRowRenderersKt.updateMessageFooter((String) this.subject, (MessageStatus) this.payload, this.flag, this.value, (String) this.extra, this.optionA, this.optionB, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
