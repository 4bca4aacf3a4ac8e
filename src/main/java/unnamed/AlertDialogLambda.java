/*
 * Adapts a fixed set of dialog layout arguments to the two-argument Kotlin function shape used as
 * composable content. Each invoke casts its arguments to a Composer and an Integer. It then
 * forwards them, with the captured spacings, content and change value, to one of two library
 * layout functions chosen by kind.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda implements Function2 {
    // Selects the material3 (0) or material implementation.
    public final int kind;
    public final Function2 content;
    public final int changed;
    public final float mainAxisSpacing;
    public final float crossAxisSpacing;

    /**
     * The constructor takes kind as its last argument, after the changed value, even though kind
     * is the first field.
     */
    public AlertDialogLambda(float f, float f2, Function2 function2, int i, int i2) {
        this.kind = i2;
        this.mainAxisSpacing = f;
        this.crossAxisSpacing = f2;
        this.content = function2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        float f = this.crossAxisSpacing;
        Function2 function2 = this.content;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AlertDialogKt.h(this.mainAxisSpacing, f, function2, this.changed, composer, intValue);
            default:
                return androidx.compose.material.AlertDialogKt.d(this.mainAxisSpacing, f, function2, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
