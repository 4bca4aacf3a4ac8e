/*
 * Captures two color longs, a selected flag, a content lambda and a changed value. When Compose
 * invokes the result with a Composer and an Integer, it forwards them to the Material TabKt helper
 * for variant 0, or to the Material3 one for any other value.
 */
package unnamed;

import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TabComposeFunction2
implements Function2 {
    private final int variant;
    private final Function2 content;
    private final int changed;
    private final long activeColor;
    private final long inactiveColor;
    private final boolean selected;

    /**
     * The fifth parameter is stored as changed and the sixth as variant.
     */
    public TabComposeFunction2(long l, long l2, boolean bl, Function2 function2, int n, int n2) {
        this.variant = n2;
        this.activeColor = l;
        this.inactiveColor = l2;
        this.selected = bl;
        this.content = function2;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both branches pass the same seven values in the same order. Only the target package
        // differs, so the two paths can be swapped without reordering arguments.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return TabKt.g(this.activeColor, this.inactiveColor, this.selected, this.content, this.changed, composer, n);
            }
            default: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return androidx.compose.material3.TabKt.i(this.activeColor, this.inactiveColor, this.selected, this.content, this.changed, composer, n);
            }
        }
    }
}
