/*
 * Two-argument function bound to one SelectionManager that calls SelectionManager.k with a Boolean
 * and a Long when kind is 0, or SelectionManager_androidKt.c otherwise.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

import kotlin.jvm.functions.Function2;

public final class SelectionManagerAction2 implements Function2 {
    public final SelectionManager selectionManager;
    public final int kind;

    public SelectionManagerAction2(SelectionManager selectionManager, int i) {
        this.kind = i;
        this.selectionManager = selectionManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SelectionManager selectionManager = this.selectionManager;
        switch (i) {
            case 0:
                // Casts without unboxing, so null values pass through to k.
                return SelectionManager.k(selectionManager, (Boolean) obj, (Long) obj2);
            default:
                TextContextMenuBuilderScope builderScope = (TextContextMenuBuilderScope) obj;
                // Argument order is swapped here: the second argument, the Context, goes second,
                // while the first, the builder scope, goes last.
                return SelectionManager_androidKt.c(selectionManager, (Context) obj2, builderScope);
        }
    }
}
