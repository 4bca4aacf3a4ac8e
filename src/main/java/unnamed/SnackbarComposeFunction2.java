/*
 * Holds a SnackbarData and a kind. When invoked with a Composer and an Integer, it calls
 * SnackbarKt.a for kind 0 or SnackbarKt.e for any other kind, with the same three arguments.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SnackbarComposeFunction2 implements Function2 {
    public final int kind;

    public final SnackbarData data;

    public SnackbarComposeFunction2(SnackbarData snackbarData, int kind) {
        this.kind = kind;
        this.data = snackbarData;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result;
        SnackbarData snackbarData = this.data;
        int kind = this.kind;
        Composer composer = (Composer)first;
        // Unboxed to int before the branch, so a null second argument throws NullPointerException
        // in either case.
        int changed = (Integer)second;
        if (kind != 0) {
            result = SnackbarKt.e(snackbarData, composer, changed);
        } else {
            result = SnackbarKt.a(snackbarData, composer, changed);
        }
        return result;
    }
}
