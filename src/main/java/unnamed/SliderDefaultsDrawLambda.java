/*
 * Binds slider colors and an enabled flag to a drawing callback that receives a DrawScope and an
 * Offset, and forwards all four values to one of five SliderDefaults methods picked by kind.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function2;

public final class SliderDefaultsDrawLambda implements Function2 {
    public final int kind;
    public final SliderColors colors;
    public final boolean enabled;

    public SliderDefaultsDrawLambda(int kind, SliderColors colors, boolean enabled) {
        this.kind = kind;
        this.colors = colors;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // Both casts happen before the switch, so every kind requires a DrawScope and an Offset,
        // and a wrong type fails before any target is chosen.
        DrawScope drawScope = (DrawScope) firstArg;
        Offset offset = (Offset) secondArg;
        switch (this.kind) {
            case 0:
                return SliderDefaults.d(this.colors, this.enabled, drawScope, offset);
            case 1:
                return SliderDefaults.i(this.colors, this.enabled, drawScope, offset);
            case 2:
                return SliderDefaults.a(this.colors, this.enabled, drawScope, offset);
            case 3:
                return SliderDefaults.q(this.colors, this.enabled, drawScope, offset);
            // Kind 4 and every value outside 0 to 3 reach SliderDefaults.p.
            default:
                return SliderDefaults.p(this.colors, this.enabled, drawScope, offset);
        }
    }
}
