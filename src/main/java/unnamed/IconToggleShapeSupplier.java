/*
 * Yields one of three shapes from a stored IconToggleButtonShapes on demand. invoke passes the
 * instance to one of the class's static accessors, picked by the selector.
 */
package unnamed;

import androidx.compose.material3.IconToggleButtonShapes;

import kotlin.jvm.functions.Function0;

public final class IconToggleShapeSupplier implements Function0 {
    public final int selector;
    public final IconToggleButtonShapes shapes;

    public IconToggleShapeSupplier(IconToggleButtonShapes iconToggleButtonShapes, int selector) {
        this.selector = selector;
        this.shapes = iconToggleButtonShapes;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return IconToggleButtonShapes.b(this.shapes);
            case 1:
                return IconToggleButtonShapes.c(this.shapes);
            // Selector 2 and any value other than 0 or 1 end here.
            default:
                return IconToggleButtonShapes.a(this.shapes);
        }
    }
}
