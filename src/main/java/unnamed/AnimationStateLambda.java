/*
 * Zero-argument callback that forwards a captured AnimationState to one of two SuspendAnimationKt
 * helpers chosen by kind: 0 picks d and every other value picks j.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;

import kotlin.jvm.functions.Function0;

public final class AnimationStateLambda implements Function0 {

    public final AnimationState state;
    public final int kind;

    public AnimationStateLambda(int kind, AnimationState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The same state object given at construction is passed on each call; nothing is cached
        // between calls.
        switch (kind) {
            case 0:
                return SuspendAnimationKt.d(state);
            default:
                return SuspendAnimationKt.j(state);
        }
    }
}
