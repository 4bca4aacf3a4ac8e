/*
 * Defers a call on one of two Material3 defaults objects until a Composer and an int are supplied.
 * Kind 0 holds a BottomSheetDefaults receiver and forwards to BottomSheetDefaults.b. Kind 1 holds
 * a TabRowDefaults receiver and forwards to TabRowDefaults.e. Both constructors store the same set
 * of values: a modifier, two floats, a long colour, a shape, and two ints passed through
 * unchanged.
 */
package unnamed;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class DefaultsLambda implements Function2 {
    /**
     * Fixed by the chosen constructor: 0 for the bottom sheet, 1 for the tab row. Only 0 is tested
     * explicitly, so any other value uses the tab row target.
     */
    public final int kind;
    /**
     * Held as Object because it is either a BottomSheetDefaults or a TabRowDefaults. Invoke casts
     * it according to kind.
     */
    public final Object receiver;
    public final float width;
    public final float height;
    public final long color;
    public final Shape shape;
    public final Modifier modifier;
    public final int changed;
    public final int defaultMask;

    /**
     * The two constructors differ in parameter order, color before shape here and after it in the
     * other. This one sets kind 1 even though it is declared first.
     */
    public DefaultsLambda(TabRowDefaults tabRowDefaults, Modifier modifier, float width, float height, long color, Shape shape, int changed, int defaultMask) {
        this.kind = 1;
        this.receiver = tabRowDefaults;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.color = color;
        this.shape = shape;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    public DefaultsLambda(BottomSheetDefaults bottomSheetDefaults, Modifier modifier, float width, float height, Shape shape, long color, int changed, int defaultMask) {
        this.kind = 0;
        this.receiver = bottomSheetDefaults;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.color = color;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                // Argument order differs between the branches. Shape precedes color here, while
                // the tab row branch passes color first, matching each constructor's parameter
                // list.
                return BottomSheetDefaults.b((BottomSheetDefaults) this.receiver, this.modifier, this.width, this.height, this.shape, this.color, this.changed, this.defaultMask, composer, intValue);
            default:
                return TabRowDefaults.e((TabRowDefaults) this.receiver, this.modifier, this.width, this.height, this.color, this.shape, this.changed, this.defaultMask, composer, intValue);
        }
    }
}
