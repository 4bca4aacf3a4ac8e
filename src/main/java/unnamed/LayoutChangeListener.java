/*
 * Pushes a view's global visible rectangle into a coroutine producer whenever the view's layout
 * bounds change.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import kotlinx.coroutines.channels.ProducerScope;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ProducerScope scope;

    public LayoutChangeListener(ProducerScope producerScope) {
        this.scope = producerScope;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A relayout with identical edges sends nothing.
        if (left == oldLeft && right == oldRight && top == oldTop && bottom == oldBottom) {
            return;
        }
        v.getClass();
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        // trySend never suspends, and because its result is ignored, a rectangle the channel
        // rejects is dropped.
        this.scope.trySend_JP2dKIU(rect);
    }
}
