/*
 * Captures four settings and, when invoked with a SurfaceView, passes them together with that view
 * to AndroidExternalSurface_androidKt.g.
 */
package unnamed;

import android.view.SurfaceView;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;

import kotlin.jvm.functions.Function1;

public final class SurfaceLambda implements Function1 {
    public final long duration;
    public final boolean enabled;

    public final boolean hidden;
    public final int zOrder;

    /**
     * Parameter order differs from the forwarding order in invoke (duration, hidden, zOrder,
     * enabled), so match arguments by name, not by position.
     */
    public SurfaceLambda(int zOrder, boolean hidden, boolean enabled, long duration) {
        this.duration = duration;
        this.hidden = hidden;
        this.zOrder = zOrder;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        return AndroidExternalSurface_androidKt.g(this.duration, this.hidden, this.zOrder, this.enabled, (SurfaceView) obj);
    }
}
