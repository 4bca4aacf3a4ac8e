/*
 * Binds a float offset and a State to one of four calls, picked by kind, so the pair can be passed
 * where a one-argument function is expected. Kinds 0 and 1 take a GraphicsLayerScope argument and
 * call BackdropScaffoldKt. Kind 2 and every other value take a Float and call SliderKt.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class FloatStateAction implements Function1 {
    public final int kind;
    public final float offset;
    public final State state;

    public FloatStateAction(float offset, State state, int kind) {
        this.kind = kind;
        this.offset = offset;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Each branch casts arg without checking it, so an argument of the wrong type throws
        // ClassCastException. In the Float branches a null arg throws NullPointerException on
        // unboxing.
        switch (this.kind) {
            case 0:
                State storeA = this.state;
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) arg;
                return BackdropScaffoldKt.B(this.offset, storeA, graphicsLayerScope);
            case 1:
                State storeA2 = this.state;
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) arg;
                return BackdropScaffoldKt.k(this.offset, storeA2, graphicsLayerScope2);
            case 2:
                State state = this.state;
                float f = this.offset;
                return SliderKt.i(state, f, ((Float) arg).floatValue());
            default:
                State state2 = this.state;
                float f2 = this.offset;
                return SliderKt.v(state2, f2, ((Float) arg).floatValue());
        }
    }

    /**
     * Sets the same fields as the other constructor, with the first two parameters swapped; either
     * order yields an identical object.
     */
    public FloatStateAction(State state, float offset, int kind) {
        this.kind = kind;
        this.state = state;
        this.offset = offset;
    }
}
