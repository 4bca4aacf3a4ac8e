/*
 * Adapts a stored column scope and content function to the two-argument Function2 shape. invoke
 * casts its arguments to a Composer and an Integer and forwards them, with the stored pair, to one
 * of two AlertDialogKt functions picked by kind.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ColumnDialogLambda implements Function2 {
    // Selects which dialog composable runs on invoke.
    public final int kind;
    public final ColumnScope columnScope;
    public final Function2 content;

    public ColumnDialogLambda(ColumnScopeInstance columnScopeInstance, Function2 content, int kind) {
        this.kind = kind;
        this.columnScope = columnScopeInstance;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        ColumnScope dialogContent = this.columnScope;
        Function2 content = this.content;
        // The caller must pass a Composer first and an Integer second; another type throws
        // ClassCastException here, and a null second argument fails when it is unboxed.
        Composer composer = (Composer) first;
        int intValue = ((Integer) second).intValue();
        switch (kind) {
            case 0:
                return AlertDialogKt.k(dialogContent, content, composer, intValue);
            // Any kind other than 0 takes this branch, not only 1.
            default:
                return AlertDialogKt.e(dialogContent, content, composer, intValue);
        }
    }
}
