/*
 * A Function0 over a MenuItemShapes instance. Selector 0 returns MenuItemShapes.a of it, and every
 * other selector returns MenuItemShapes.b.
 */
package unnamed;

import androidx.compose.material3.MenuItemShapes;

import kotlin.jvm.functions.Function0;

/**
 * Dispatches to one of two MenuItemShapes helpers, chosen by the selector.
 */
public final class MenuItemShapesGetter implements Function0 {
    public final int selector;
    public final MenuItemShapes shapes;

    public MenuItemShapesGetter(MenuItemShapes shapes, int selector) {
        this.selector = selector;
        this.shapes = shapes;
    }

    @Override
    public final Object invoke() {
        // No result is kept, so each invoke calls the helper again.
        switch (selector) {
            case 0:  return MenuItemShapes.a(shapes);
            default: return MenuItemShapes.b(shapes);
        }
    }
}
