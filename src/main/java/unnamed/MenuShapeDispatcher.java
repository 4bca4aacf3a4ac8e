/*
 * Defers a call on a captured MenuGroupShapes until invoke runs, with caseId 0 selecting
 * MenuGroupShapes.b and every other value selecting MenuGroupShapes.a; the result is returned
 * unchanged.
 */
package unnamed;

import androidx.compose.material3.MenuGroupShapes;

import kotlin.jvm.functions.Function0;

public final class MenuShapeDispatcher implements Function0 {
    public final int caseId;
    public final MenuGroupShapes shapes;

    public MenuShapeDispatcher(MenuGroupShapes shapes, int caseId) {
        this.caseId = caseId;
        this.shapes = shapes;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return MenuGroupShapes.b(this.shapes);
            default:
                return MenuGroupShapes.a(this.shapes);
        }
    }
}
