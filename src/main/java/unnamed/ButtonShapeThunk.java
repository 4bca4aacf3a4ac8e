/*
 * Defers one of two static ButtonShapes calls on a stored ButtonShapes until invoke runs, and
 * returns that call's result as an Object.
 */
package unnamed;

import androidx.compose.material3.ButtonShapes;

import kotlin.jvm.functions.Function0;

public final class ButtonShapeThunk implements Function0 {
    public final int kind;
    public final ButtonShapes shapes;

    public ButtonShapeThunk(ButtonShapes buttonShapes, int i) {
        this.kind = i;
        this.shapes = buttonShapes;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ButtonShapes buttonShapes = this.shapes;
        // A kind of 0 runs b. Every other kind, negatives included, falls to the default branch
        // and runs a.
        switch (i) {
            case 0:
                return ButtonShapes.b(buttonShapes);
            default:
                return ButtonShapes.a(buttonShapes);
        }
    }
}
