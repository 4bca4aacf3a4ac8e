/*
 * Binds a ListItemShapes instance into a Function0 whose invoke hands that instance to one of six
 * static ListItemShapes helpers. The kind fixed at construction chooses the helper: 0 to 4 map to
 * e, b, f, d and c, and any other value maps to a. The helper's result is returned unchanged.
 */
package unnamed;

import androidx.compose.material3.ListItemShapes;

import kotlin.jvm.functions.Function0;

public final class ListItemShapesLambda
implements Function0 {
    public final int kind;
    public final ListItemShapes shapes;

    public ListItemShapesLambda(ListItemShapes listItemShapes, int kind) {
        this.kind = kind;
        this.shapes = listItemShapes;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ListItemShapes listItemShapes = this.shapes;
        switch (kind) {
            case 0: {
                return ListItemShapes.e(listItemShapes);
            }
            case 1: {
                return ListItemShapes.b(listItemShapes);
            }
            case 2: {
                return ListItemShapes.f(listItemShapes);
            }
            case 3: {
                return ListItemShapes.d(listItemShapes);
            }
            case 4: {
                return ListItemShapes.c(listItemShapes);
            }
        }
        return ListItemShapes.a(listItemShapes);
    }
}
