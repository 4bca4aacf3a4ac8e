/*
 * Packs a value, a one-argument function and a Modifier into a two-argument composable callback,
 * so a caller holding a Composer and a change mask can run the stored call later. The constructor
 * used fixes the target. The first constructor sets classId to 0, and invoke then forwards to
 * CanvasKt.c. The second sets it to 1 and leads to DatePickerKt.A.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CanvasOrDatePickerLambda implements Function2 {
    // Selects which composable call invoke() forwards to.
    public final int classId;

    /**
     * Passed first to both targets, ahead of block and modifier.
     */
    public final int value;

    public final Function1 block;

    public final Modifier modifier;

    public CanvasOrDatePickerLambda(Modifier modifier, Function1 block, int value) {
        this.classId = 0;
        this.modifier = modifier;
        this.block = block;
        this.value = value;
    }

    /**
     * Takes the same parameter types as the first constructor in another order, which lets Java
     * tell the overloads apart; both fill the same three fields.
     */
    public CanvasOrDatePickerLambda(int value, Function1 block, Modifier modifier) {
        this.classId = 1;
        this.value = value;
        this.block = block;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int id = this.classId;
        Composer composer = (Composer) p1;
        // A null p2 throws NullPointerException on unboxing, before either target runs; a null p1
        // passes the cast unchanged.
        int changed = ((Integer) p2).intValue();
        switch (id) {
            case 0:
                return CanvasKt.c(this.value, this.block, this.modifier, composer, changed);
            default:
                return DatePickerKt.A(this.value, this.block, this.modifier, composer, changed);
        }
    }
}
