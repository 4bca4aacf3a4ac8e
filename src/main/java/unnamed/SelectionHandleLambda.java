/*
 * Holds one untyped subject and two booleans for a one-argument call. Kind 0 treats subject as an
 * OffsetProvider and the argument as a SemanticsPropertyReceiver for
 * AndroidSelectionHandles_androidKt. Every other kind treats subject as an IntSize and the
 * argument as a DraggableAnchorsConfig for SwipeToDismissBoxKt.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

/** Shared lambda class; {@code kind} selects which call {@link #invoke} makes. */
public final class SelectionHandleLambda implements Function1<Object, Object> {
    public final int kind;
    public final Object subject;
    public final boolean enabled;
    public final boolean reverse;

    /**
     * kind comes first in this parameter list. Nothing checks that subject matches the type the
     * chosen branch casts it to, so a mismatch surfaces only when invoke runs.
     */
    public SelectionHandleLambda(int kind, Object subject, boolean enabled, boolean reverse) {
        this.kind = kind;
        this.subject = subject;
        this.enabled = enabled;
        this.reverse = reverse;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: return AndroidSelectionHandles_androidKt.h((OffsetProvider) subject, enabled, reverse, (SemanticsPropertyReceiver) p1);
            default: return SwipeToDismissBoxKt.d((IntSize) subject, enabled, reverse, (DraggableAnchorsConfig) p1);
        }
    }
}
