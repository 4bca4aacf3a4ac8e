/*
 * Defers a float computation until invoked and returns the result boxed as a Float. kind picks
 * which static helper receives the stored fraction and target object. The two-argument constructor
 * fixes kind 0 for an AttachmentRow, while the general one takes the kind from its caller.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;

import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.AttachmentRow;
import cu.android.chatapp.ui.conversation.SwipeToReplyKt;

import kotlin.jvm.functions.Function0;

public final class FloatSupplierLambda implements Function0 {
    // selects the body that invoke runs
    public final int kind;
    public final float fraction;
    public final Object target;

    public FloatSupplierLambda(AttachmentRow attachmentRow, float f) {
        this.kind = 0;
        this.target = attachmentRow;
        this.fraction = f;
    }

    @Override
    public final Object invoke() {
        // Kind 1 needs a DrawerState target. Any kind other than 0 and 1 needs an Animatable, and
        // its helper takes the fraction first.
        return switch (this.kind) {
            case 0 -> Float.valueOf(AttachmentBubblesKt.documentProgressFraction((AttachmentRow) this.target, this.fraction));
            case 1 -> Float.valueOf(DrawerKt.e((DrawerState) this.target, this.fraction));
            default -> Float.valueOf(SwipeToReplyKt.affordanceAlphaFor(this.fraction, (Animatable) this.target));
        };
    }

    public FloatSupplierLambda(float f, int i, Object obj) {
        this.kind = i;
        this.fraction = f;
        this.target = obj;
    }
}
