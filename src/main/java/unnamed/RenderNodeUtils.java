/*
 * Static helpers that create a RenderNode named "Compose", set a "RenderWindow" trace counter, and
 * turn off or shift a node; each forwards a single framework call needing API 29 or later.
 */
package unnamed;

import android.graphics.RenderNode;
import android.os.Trace;

public abstract class RenderNodeUtils {
    public static RenderNode createRenderNode() {
        return new RenderNode("Compose");
    }

    public static void setWindowCounter(long counter) {
        Trace.setCounter("RenderWindow", counter);
    }

    /**
     * A null Paint is allowed alongside false.
     */
    public static void disableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void moveHorizontally(RenderNode renderNode, int moveX) {
        renderNode.offsetLeftAndRight(moveX);
    }

    public static void moveVertically(RenderNode renderNode, int moveY) {
        renderNode.offsetTopAndBottom(moveY);
    }
}
