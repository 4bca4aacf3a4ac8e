/*
 * Wraps one Animatable as a one-argument callback that hands it, together with a
 * GraphicsLayerScope, to a layer helper chosen by the int variant.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import cu.android.chatapp.ui.conversation.SwipeToReplyKt;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;

import kotlin.jvm.functions.Function1;

public final class AnimatableLayerFunction1
implements Function1 {
    private final int variant;
    private final Animatable animatable;

    public AnimatableLayerFunction1(Animatable animatable, int n) {
        this.variant = n;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(Object object) {
        Animatable animatable;
        // A default label is used only when no case matches, wherever it appears in the switch. So
        // variant 2 goes to the swipe-to-reply helper, 1 goes to SearchBarKt, and any value other
        // than 0, 1 or 2 goes to VerifyScreenKt.
        switch (this.variant) {
            default: {
                return VerifyScreenKt.applyVerifyAnimation(this.animatable, (GraphicsLayerScope)object);
            }
            case 2: {
                animatable = this.animatable;
                return SwipeToReplyKt.applySwipeTranslation(animatable, (GraphicsLayerScope)object);
            }
            case 1: {
                animatable = this.animatable;
                return SearchBarKt.g(animatable, (GraphicsLayerScope)object);
            }
            // Case 0 has no statements, so control leaves the switch and reaches the
            // FloatingActionButtonMenuKt call below.
            case 0: 
        }
        return FloatingActionButtonMenuKt.d(this.animatable, (GraphicsLayerScope)object);
    }
}
