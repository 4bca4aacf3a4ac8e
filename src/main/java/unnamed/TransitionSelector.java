/*
 * Holds one Transition and, on each no-argument call, passes it to a floating action button helper
 * or to one of two static Transition methods, chosen by kind.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.material3.FloatingActionButtonKt;

import kotlin.jvm.functions.Function0;

/**
 * Action over a transition, selected by {@code kind}.
 */
public final class TransitionSelector implements Function0 {
    /**
     * 0 and 1 pick a listed branch; any other value reaches Transition.d.
     */
    public final int kind;
    public final Transition transition;

    public TransitionSelector(Transition transition, int kind) {
        this.kind = kind;
        this.transition = transition;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return FloatingActionButtonKt.m(this.transition);
            case 1:
                return Transition.c(this.transition);
            default:
                return Transition.d(this.transition);
        }
    }
}
