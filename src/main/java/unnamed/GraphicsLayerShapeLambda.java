/*
 * Captures a Shape and a Compose State for a graphics-layer block. When invoked with a
 * GraphicsLayerScope, it forwards the shape, state and scope to FloatingToolbarKt.A for kind 0, or
 * to FloatingToolbarKt.G for any other kind. An argument that is not a GraphicsLayerScope throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

public final class GraphicsLayerShapeLambda implements Function1 {
    public final int kind;
    public final Shape shape;
    public final State state;

    public GraphicsLayerShapeLambda(Shape shape, State state, int kind) {
        this.kind = kind;
        this.shape = shape;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object layerScope) {
        switch (this.kind) {
            case 0:
                return FloatingToolbarKt.A(this.shape, this.state, (GraphicsLayerScope) layerScope);
            default:
                return FloatingToolbarKt.G(this.shape, this.state, (GraphicsLayerScope) layerScope);
        }
    }
}
