/*
 * A three-argument callback that holds two captured objects and a float. By kind, it either builds
 * a document message bubble or forwards to PagerDefaults.a, appending the three call arguments
 * after the captured values.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.pager.PagerDefaults;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.LayoutDirection;

import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.AttachmentRow;
import cu.android.chatapp.ui.conversation.FileTypeVisuals;

import kotlin.jvm.functions.Function3;

public final class AttachmentBubbleLambda implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final float value;

    /**
     * The kind comes from the caller and is never checked against the captured types. A mismatch
     * shows up only when invoke casts first or second and throws ClassCastException.
     */
    public AttachmentBubbleLambda(float f, int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.value = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return AttachmentBubblesKt.documentMessageBubble((FileTypeVisuals) this.first, (AttachmentRow) this.second, this.value, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // All three call arguments must be boxed Floats here, and each is unboxed before
                // the call.
                return PagerDefaults.a((PagerState) this.first, (LayoutDirection) this.second, this.value, ((Float) obj).floatValue(), ((Float) obj2).floatValue(), ((Float) obj3).floatValue());
        }
    }
}
