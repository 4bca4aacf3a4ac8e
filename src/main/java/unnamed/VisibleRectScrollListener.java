/*
 * Sends a view's globally visible rectangle to a coroutine producer channel each time its view
 * tree signals a scroll change.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.channels.ProducerScope;

public final class VisibleRectScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProducerScope scope;
    public final View view;

    public VisibleRectScrollListener(ProducerScope producerScope, View view) {
        this.scope = producerScope;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        // A new Rect per callback keeps a value already sent from being changed by later scrolls.
        // The boolean from getGlobalVisibleRect is ignored, so the rect is sent whatever that call
        // returns.
        Rect rect = new Rect();
        this.view.getGlobalVisibleRect(rect);
        // trySend never suspends this UI callback; if the channel cannot take the rect, it is
        // dropped, and the returned result is not checked.
        this.scope.trySend_JP2dKIU(rect);
    }
}
