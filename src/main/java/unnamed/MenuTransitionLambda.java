/*
 * Builds a graphics-layer callback for a menu from a boolean, a transition state, a mutable state
 * and two State values. On invoke it casts the argument to GraphicsLayerScope and passes it last,
 * after the captured values, to AndroidMenu_androidKt.b for kind 0 or to MenuKt.C for any other
 * kind.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class MenuTransitionLambda implements Function1 {
    // Selects which menu graphics-layer body runs on invoke.
    public final int kind;
    public final State alpha;
    public final boolean flag;
    public final State transformOriginState;
    public final MutableTransitionState transitionState;
    public final MutableState expandedState;

    /**
     * Constructor order differs from field declaration order: the fourth parameter becomes
     * transformOriginState and the fifth becomes alpha, and both reach the invoke targets in that
     * same order.
     */
    public MenuTransitionLambda(boolean flag, MutableTransitionState mutableTransitionState, MutableState mutableState, State state, State alphaState, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.transitionState = mutableTransitionState;
        this.expandedState = mutableState;
        this.transformOriginState = state;
        this.alpha = alphaState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        State alpha = this.alpha;
        switch (kind) {
            case 0:
                GraphicsLayerScope toGraphicsLayer = (GraphicsLayerScope) arg;
                return AndroidMenu_androidKt.b(this.flag, this.transitionState, this.expandedState, this.transformOriginState, alpha, toGraphicsLayer);
            default:
                GraphicsLayerScope menuGraphicsLayer = (GraphicsLayerScope) arg;
                return MenuKt.C(this.flag, this.transitionState, this.expandedState, this.transformOriginState, alpha, menuGraphicsLayer);
        }
    }
}
