/*
 * Holds two composable slots and a kind. On each three-argument invoke it passes both slots,
 * together with p0 and the Composer and int from the other arguments, to one of four composables.
 * How p0 is read depends on kind: a ColumnScope for kind 2 and the default, a Boolean for kind 1,
 * and a BoxScope for kind 0.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Scoped slot callback; kind selects the composable that receives both slots.
public final class ScopedSlotsLambda implements Function3 {
    public final int kind;
    public final Function2 content;
    public final Function2 trailingContent;

    public ScopedSlotsLambda(final Function2 content, final Function2 trailingContent, final int kind) {
        this.kind = kind;
        this.content = content;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        final int kind = this.kind;
        final Function2 function2 = this.trailingContent;
        final Function2 function3 = this.content;
        switch (kind) {
            default: {
                // The default and kind 2 differ only in which TabKt class is called:
                // androidx.compose.material here and material3 in kind 2.
                return androidx.compose.material.TabKt.b((ColumnScope)p0, function3, function2, (Composer)p1, (int)p2);
            }
            case 2: {
                return TabKt.b((ColumnScope)p0, function3, function2, (Composer)p1, (int)p2);
            }
            case 1: {
                // Kind 1 reads p0 as a Boolean and passes it after both slots. A non-Boolean first
                // argument throws ClassCastException only in this branch.
                return SegmentedButtonDefaults.d(function3, function2, (Boolean)p0, (Composer)p1, (int)p2);
            }
            case 0: {
                // Kind 0 passes the slots before the BoxScope, the reverse of the order used by
                // the tab branches.
                return MenuKt.A(function3, function2, (BoxScope)p0, (Composer)p1, (int)p2);
            }
        }
    }
}
