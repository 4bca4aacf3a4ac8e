/*
 * A Function2 that takes a Composer and an Integer change mask and calls one of two Material 3
 * helpers with two floats and two objects captured at construction. Each constructor fixes the
 * selector at 0 or 1 and decides what the shared Object fields hold. For selector 0 they hold a
 * LayoutDirection and a Function2 for AlertDialogKt.f; for selector 1 they hold a Shape and a
 * SearchBarColors for SearchBarKt.J.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class ThemedComposable extends Object implements Function2 {

    // Fields
    public final int selector;
    public final float startValue;
    public final float endValue;
    /**
     * Holds the LayoutDirection for selector 0 and the Shape for selector 1.
     */
    public final Object direction;
    /**
     * Holds the Function2 for selector 0 and the SearchBarColors for selector 1.
     */
    public final Object colors;

    // Secondary Constructor
    public ThemedComposable(float param1, float param2, LayoutDirection param3, Function2 param4) {
        this.selector = 0;
        this.startValue = param1;
        this.endValue = param2;
        this.direction = param3;
        this.colors = param4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                LayoutDirection direction = (LayoutDirection) this.direction;
                Function2 colorScheme = (Function2) this.colors;
                // These float casts change nothing, because the fields are already float.
                float density = (float) this.startValue;
                float fontScale = (float) this.endValue;
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // This helper takes both floats first, then the direction and the Function2.
                return AlertDialogKt.f(density, fontScale, direction, colorScheme, composer, flags);
            default:
                SearchBarColors colors = (SearchBarColors) this.colors;
                Shape colorsShape = (Shape) this.direction;
                float windowInsets = (float) this.startValue;
                float horizontalInsets = (float) this.endValue;
                Composer composer2 = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                // Here the Shape and colors come first and the floats follow, the reverse of the
                // placement in case 0.
                return SearchBarKt.J(colorsShape, colors, windowInsets, horizontalInsets, composer2, changedFlags);
        }
    }

    // Secondary Constructor
    public ThemedComposable(Shape shape, SearchBarColors searchBarColors, float f7, float f8) {
        // Fixed at 1, so this overload always reaches the default branch; only the two
        // constructors set the selector.
        this.selector = 1;
        this.direction = shape;
        this.colors = searchBarColors;
        this.startValue = f7;
        this.endValue = f8;
    }
}
