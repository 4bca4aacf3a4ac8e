/*
 * Holds progress indicator draw values as a one-argument draw callback. invoke casts its argument
 * to DrawScope and passes color, count, strokeWidth, trackColor and the scope to
 * ProgressIndicatorKt.r. The constructor order is color, count, trackColor, strokeWidth.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class ProgressIndicatorDrawer implements Function1 {
    public final long color;
    public final int count;
    public final float strokeWidth;
    public final long trackColor;

    public ProgressIndicatorDrawer(long j, int i, long j2, float f) {
        this.color = j;
        this.count = i;
        this.strokeWidth = f;
        this.trackColor = j2;
    }

    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        return ProgressIndicatorKt.r(this.color, this.count, this.strokeWidth, this.trackColor, drawScope);
    }
}
