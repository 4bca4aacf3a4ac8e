/*
 * Pairs a long with one other captured object and, when invoked, passes both with its input to one
 * of two lambda bodies. Each constructor sets variant itself, so the constructor chosen, with the
 * function first or the long first, decides which body runs.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;

import kotlin.jvm.functions.Function1;

/** Holds a captured long and a second captured value; the constructor used decides which lambda body runs. */
public final class LongPayloadFunction implements Function1 {
    public final int variant;
    public final long value;
    public final Object target;

    /**
     * Variant 0: target must be a Function1, and invoke then expects a Float input.
     */
    public LongPayloadFunction(Function1 target, long value) {
        this.variant = 0;
        this.target = target;
        this.value = value;
    }

    /**
     * Variant 1: target is PaddingValues, and invoke then expects a ContentDrawScope input.
     */
    public LongPayloadFunction(long value, PaddingValues target) {
        this.variant = 1;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        int variant = this.variant;
        Object target = this.target;
        long value = this.value;
        switch (variant) {
            case 0:
                return AttachmentBubblesKt.linearAudioBubble$lambda$63$lambda$61((Function1) target, value, (Float) input);
            // Reached only with variant 1, since no constructor sets any other value.
            default:
                return OutlinedTextFieldKt.b(value, (PaddingValues) target, (ContentDrawScope) input);
        }
    }
}
