/*
 * Holds a MutableWindowInsets and a second WindowInsets. Given a WindowInsets argument, it passes
 * all three to one of three functions chosen by kind: ScaffoldKt.a for 0, SearchBarKt.s for 1 and
 * SearchBarKt.p0 otherwise.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.internal.MutableWindowInsets;

import kotlin.jvm.functions.Function1;

public final class WindowInsetsAction implements Function1 {
    public final int kind;
    public final MutableWindowInsets insets;
    public final WindowInsets extraInsets;

    /**
     * No argument is checked; null values are stored as given and reach the callee unchanged.
     */
    public WindowInsetsAction(MutableWindowInsets mutableWindowInsets, WindowInsets windowInsets, int kind) {
        this.kind = kind;
        this.insets = mutableWindowInsets;
        this.extraInsets = windowInsets;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Each branch keeps the same argument order: the stored mutable insets, then the stored
        // extra insets, then the invoke argument, cast without checking.
        switch (this.kind) {
            case 0:
                WindowInsets extraInsets = this.extraInsets;
                MutableWindowInsets insets = this.insets;
                return ScaffoldKt.a(insets, extraInsets, (WindowInsets) arg);
            case 1:
                WindowInsets extraInsets2 = this.extraInsets;
                MutableWindowInsets insets2 = this.insets;
                return SearchBarKt.s(insets2, extraInsets2, (WindowInsets) arg);
            default:
                WindowInsets extraInsets3 = this.extraInsets;
                MutableWindowInsets insets3 = this.insets;
                return SearchBarKt.p0(insets3, extraInsets3, (WindowInsets) arg);
        }
    }
}
