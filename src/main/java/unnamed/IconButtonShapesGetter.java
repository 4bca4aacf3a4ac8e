/*
 * A Function0 that captures one IconButtonShapes; selector 0 calls IconButtonShapes.a and every
 * other value calls IconButtonShapes.b.
 */
package unnamed;

import androidx.compose.material3.IconButtonShapes;

import kotlin.jvm.functions.Function0;

/**
 * Dispatches to one of two IconButtonShapes helpers, chosen by the selector.
 */
public final class IconButtonShapesGetter implements Function0 {
    public final int selector;
    public final IconButtonShapes shapes;

    public IconButtonShapesGetter(IconButtonShapes shapes, int selector) {
        this.selector = selector;
        this.shapes = shapes;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so each invoke calls the static helper again with the same shapes
        // instance.
        switch (selector) {
            case 0:  return IconButtonShapes.a(shapes);
            default: return IconButtonShapes.b(shapes);
        }
    }
}
