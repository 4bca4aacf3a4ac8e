/*
 * Binds a Transition to one of two disposable-effect bodies from the animation core's
 * TransitionKt, chosen by kind. When run, it passes the captured transition together with the
 * effect scope received at run time.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class TransitionEffectFunction implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Transition transition;

    /**
     * Kind 0 reaches e and any other value reaches g; in both cases the same transition instance
     * comes first in the call, and the effect scope comes second.
     */
    public /* synthetic */ TransitionEffectFunction(Transition transition, int i) {
        this.kind = i;
        this.transition = transition;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                return TransitionKt.e(this.transition, disposableEffectScope);
            default:
                DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) obj;
                return TransitionKt.g(this.transition, disposableEffectScope2);
        }
    }
}
