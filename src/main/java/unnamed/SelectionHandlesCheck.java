/*
 * Zero-argument check that passes an offset provider to one of two selection handle functions
 * chosen by kind, and returns the boolean result boxed.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;

public final class SelectionHandlesCheck implements Function0 {
    public final int kind;
    public final OffsetProvider provider;

    public SelectionHandlesCheck(OffsetProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (this.kind) {
            case 0:
                result = AndroidSelectionHandles_androidKt.i(this.provider);
                break;
            default:
                result = AndroidSelectionHandles_androidKt.a(this.provider);
                break;
        }
        // Boxing is needed because Function0 returns Object; Boolean.valueOf reuses the cached
        // TRUE and FALSE instances.
        return Boolean.valueOf(result);
    }
}
