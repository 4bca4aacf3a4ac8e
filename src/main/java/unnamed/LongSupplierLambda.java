/*
 * Defers a computation on one long value. The value is fixed at construction, and each invoke
 * hands it to ContextMenuPopupPositionProvider.a for kind 0 or to Time.a for any other kind.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider;

import coil.util.Time;

import kotlin.jvm.functions.Function0;

// Supplies a value computed from a captured long; kind picks the source.
public final class LongSupplierLambda implements Function0 {
    public final int kind;
    public final long value;

    public LongSupplierLambda(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ContextMenuPopupPositionProvider.a(this.value);
            default:
                return Time.a(this.value);
        }
    }
}
