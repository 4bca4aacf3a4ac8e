/*
 * A Function1 that passes each gesture value, with the TextDragObserver stored at construction, to
 * a long-press or selection gesture helper chosen by the selector. Selector 0 expects an Offset;
 * every other selector expects a PointerInputChange.
 */
package unnamed;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

public final class TextDragGesture implements Function1 {
    public final int selector;
    public final TextDragObserver observer;

    public TextDragGesture(TextDragObserver textDragObserver, int i) {
        this.selector = i;
        this.observer = textDragObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        TextDragObserver textDragObserver = this.observer;
        // The argument is cast inside each branch because case 0 and the other cases expect
        // different types.
        switch (i) {
            case 0:
                return LongPressTextDragObserverKt.c(textDragObserver, (Offset) obj);
            case 1:
                // Selector 1 and all remaining values both take a PointerInputChange but call
                // different SelectionGesturesKt helpers, b and d.
                return SelectionGesturesKt.b(textDragObserver, (PointerInputChange) obj);
            default:
                return SelectionGesturesKt.d(textDragObserver, (PointerInputChange) obj);
        }
    }
}
