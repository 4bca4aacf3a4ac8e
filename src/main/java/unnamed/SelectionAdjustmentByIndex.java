/*
 * Implements SelectionAdjustment by passing adjust on to one of five SelectionAdjustment.Companion
 * helpers picked by a selector fixed at construction. There is no other state, so two instances
 * with the same selector behave the same.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionLayout;

public final class SelectionAdjustmentByIndex implements SelectionAdjustment {
    public final int selector;

    public SelectionAdjustmentByIndex(int selector) {
        this.selector = selector;
    }

    @Override // androidx.compose.foundation.text.selection.SelectionAdjustment
    public final Selection adjust(SelectionLayout selectionLayout) {
        // The layout is passed on unchanged, and the helper's Selection is returned as-is.
        switch (this.selector) {
            case 0:
                return SelectionAdjustment.Companion.d(selectionLayout);
            case 1:
                return SelectionAdjustment.Companion.a(selectionLayout);
            case 2:
                return SelectionAdjustment.Companion.e(selectionLayout);
            case 3:
                return SelectionAdjustment.Companion.b(selectionLayout);
            // Covers selector 4 and any other value.
            default:
                return SelectionAdjustment.Companion.c(selectionLayout);
        }
    }
}
