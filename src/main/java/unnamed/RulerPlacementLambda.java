/*
 * Captures rulers, a width and height, and a child measurable so a placement step can run later
 * inside a Placeable.PlacementScope. Kind 0 forwards to RulerAlignmentKt.c and any other kind to
 * RulerAlignmentKt.b, each with the same four captured values plus the scope.
 */
package unnamed;

import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RectRulers;

import kotlin.jvm.functions.Function1;

public final class RulerPlacementLambda implements Function1 {
    public final int kind;
    public final RectRulers rulers;
    public final int width;
    public final int height;
    public final Measurable measurable;

    /**
     * Kind is supplied by the caller rather than fixed, so one constructor serves both targets.
     */
    public RulerPlacementLambda(RectRulers rectRulers, int width, int height, Measurable measurable, int kind) {
        this.kind = kind;
        this.rulers = rectRulers;
        this.width = width;
        this.height = height;
        this.measurable = measurable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // The single argument must be the PlacementScope supplied when placement runs. The
        // captured values stay fixed for the lambda's life.
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p1;
        switch (this.kind) {
            case 0:
                return RulerAlignmentKt.c(this.rulers, this.width, this.height, this.measurable, placementScope);
            default:
                return RulerAlignmentKt.b(this.rulers, this.width, this.height, this.measurable, placementScope);
        }
    }
}
