/*
 * Wraps a TextDragObserver as a no-argument Kotlin function that forwards it to one of two
 * long-press drag helpers. Kind 0 picks one helper and any other value picks the other.
 */
package unnamed;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;

import kotlin.jvm.functions.Function0;

public final class TextDragObserverInvoker implements Function0 {
    // Selects which observer callback invoke() runs.
    public final int kind;
    public final TextDragObserver observer;

    public TextDragObserverInvoker(TextDragObserver textDragObserver, int i) {
        this.kind = i;
        this.observer = textDragObserver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        TextDragObserver textDragObserver = this.observer;
        switch (i) {
            case 0:
                return LongPressTextDragObserverKt.d(textDragObserver);
            default:
                return LongPressTextDragObserverKt.b(textDragObserver);
        }
    }
}
