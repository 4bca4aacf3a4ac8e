/*
 * Captures two State objects and, when called with one scope, forwards both states and that scope
 * to one of three library functions picked by variant.
 */
package unnamed;

import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class DrawStateLambda1 implements Function1 {
    // Selects which drawing or layer block the states are forwarded to
    public final int variant;
    public final State primaryState;
    public final State secondaryState;

    public DrawStateLambda1(State primaryState, State secondaryState, int i) {
        this.variant = i;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @java.lang.Override
    public final Object invoke(Object obj) {
        // Variants 0 and 1 cast the argument to DrawScope, for the material3 and the material
        // RadioButtonKt. Any other value casts it to GraphicsLayerScope, so passing a scope of the
        // wrong type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return RadioButtonKt.b(this.primaryState, this.secondaryState, (DrawScope) obj);
            case 1:
                return androidx.compose.material.RadioButtonKt.b(this.primaryState, this.secondaryState, (DrawScope) obj);
        }
        return TooltipKt.d(this.primaryState, this.secondaryState, (GraphicsLayerScope) obj);
    }
}
