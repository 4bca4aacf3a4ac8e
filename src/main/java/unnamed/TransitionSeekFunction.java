/*
 * Binds a seekable transition state to a one-argument callback that hands it a play time in
 * nanoseconds through one of two static helpers.
 */
package unnamed;

import androidx.compose.animation.core.SeekableTransitionState;

import kotlin.jvm.functions.Function1;

public final class TransitionSeekFunction implements Function1 {
    public final int mode;
    public final SeekableTransitionState transitionState;

    public TransitionSeekFunction(SeekableTransitionState transitionState, int mode) {
        this.mode = mode;
        this.transitionState = transitionState;
    }

    @Override
    public final Object invoke(Object playTimeNanos) {
        int mode = this.mode;
        SeekableTransitionState transitionState = this.transitionState;
        switch (mode) {
            case 0:
                // The argument must be a boxed Long, and an Integer throws ClassCastException.
                // Mode 0 picks the first helper, and any other value picks the second.
                return SeekableTransitionState.c(transitionState, (Long)playTimeNanos);
            default:
                return SeekableTransitionState.b(transitionState, (Long)playTimeNanos);
        }
    }
}
