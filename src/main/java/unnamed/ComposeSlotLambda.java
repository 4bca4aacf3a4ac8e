/*
 * Acts as a two-argument function that takes a Composer and a boxed Integer of change flags, then
 * forwards a set of captured values to one of four library functions: AppBarKt.j, AppBarKt.f,
 * NavigationRailKt.h or SurfaceKt.d. Each constructor stores its arguments and fixes selector, so
 * the constructor chosen decides which branch of invoke runs. The three Object slots hold
 * different types in each branch, and invoke casts them back by selector. All fields are final, so
 * one instance can be invoked again and again with the same captured values.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda implements Function2 {
    /**
     * Only the constructors set this, to 0, 1, 2 or 3. invoke treats any value other than 0, 1 or
     * 2 like 3 and takes the SurfaceKt.d branch.
     */
    public final int selector;
    /**
     * Holds a Function2 for selectors 0 and 3, a Shape for 1 and a WindowInsets for 2.
     */
    public final Object firstSlot;
    public final Modifier modifier;
    public final long colorA;
    public final long colorB;
    public final float floatParam;
    /**
     * Holds a Function3 for selectors 0, 1 and 2, and a BorderStroke for 3.
     */
    public final Object secondSlot;
    /**
     * Holds a Function2 for selector 0, a PaddingValues for 1, a Function3 for 2 and a Shape for
     * 3.
     */
    public final Object thirdSlot;
    /**
     * In every branch flagsA and flagsB are passed unchanged as the two ints just before the
     * Composer.
     */
    public final int flagsA;
    public final int flagsB;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each branch casts the slots back to the types its constructor stored. A slot holding
        // another type would throw ClassCastException only at this point, not at construction.
        switch (this.selector) {
            case 0: {
                Function2 firstSlot = (Function2) this.firstSlot;
                Modifier modifier = this.modifier;
                long colorA = this.colorA;
                long colorB = this.colorB;
                float floatParam = this.floatParam;
                Function3 secondSlot = (Function3) this.secondSlot;
                Function2 thirdSlot = (Function2) this.thirdSlot;
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                Composer composer = (Composer) composerObj;
                // Unboxing happens before the call, so a null or non-Integer second argument fails
                // here and the target function is never called.
                int intValue = ((Integer) changedObj).intValue();
                // Call order differs from slot order: thirdSlot goes before secondSlot, and both
                // colors follow the two function slots.
                return AppBarKt.j(firstSlot, modifier, thirdSlot, secondSlot, colorA, colorB, floatParam, flagsA, flagsB, composer, intValue);
            }
            case 1: {
                Shape shape = (Shape) this.firstSlot;
                Modifier modifier = this.modifier;
                long colorA = this.colorA;
                long colorB = this.colorB;
                float floatParam = this.floatParam;
                PaddingValues paddingValues = (PaddingValues) this.thirdSlot;
                Function3 secondSlot = (Function3) this.secondSlot;
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // The Shape read from firstSlot goes fourth, after modifier and the two colors.
                // paddingValues is passed before the Function3 content.
                return AppBarKt.f(modifier, colorA, colorB, shape, floatParam, paddingValues, secondSlot, flagsA, flagsB, composer, intValue);
            }
            case 2: {
                WindowInsets windowInsets = (WindowInsets) this.firstSlot;
                Modifier modifier = this.modifier;
                long colorA = this.colorA;
                long colorB = this.colorB;
                float floatParam = this.floatParam;
                Function3 secondSlot = (Function3) this.secondSlot;
                Function3 thirdSlot = (Function3) this.thirdSlot;
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                return NavigationRailKt.h(windowInsets, modifier, colorA, colorB, floatParam, secondSlot, thirdSlot, flagsA, flagsB, composer, intValue);
            }
            // Only the Shape/BorderStroke constructor stores 3, and 3 lands here because there is
            // no case 3.
            default: {
                Shape shape = (Shape) this.thirdSlot;
                BorderStroke borderStroke = (BorderStroke) this.secondSlot;
                Function2 firstSlot = (Function2) this.firstSlot;
                Modifier modifier = this.modifier;
                float floatParam = this.floatParam;
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // Reads colorA and colorB straight from the fields. They hold the same values the
                // other branches copy into locals first.
                return SurfaceKt.d(modifier, shape, this.colorA, this.colorB, borderStroke, floatParam, firstSlot, flagsA, flagsB, composer, intValue);
            }
        }
    }

    /**
     * Stores selector 0. The parameters already follow AppBarKt.j's order, so thirdSlot comes
     * before secondSlot here as well.
     */
    public ComposeSlotLambda(Function2 firstSlot, Modifier modifier, Function2 thirdSlot, Function3 secondSlot, long colorA, long colorB, float floatParam, int flagsA, int flagsB) {
        this.selector = 0;
        this.firstSlot = firstSlot;
        this.modifier = modifier;
        this.thirdSlot = thirdSlot;
        this.secondSlot = secondSlot;
        this.colorA = colorA;
        this.colorB = colorB;
        this.floatParam = floatParam;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Stores selector 1. The Shape goes into firstSlot, the PaddingValues into thirdSlot and the
     * content into secondSlot, which is where case 1 reads them.
     */
    public ComposeSlotLambda(Modifier modifier, long colorA, long colorB, Shape shape, float floatParam, PaddingValues paddingValues, Function3 function3, int flagsA, int flagsB) {
        this.selector = 1;
        this.modifier = modifier;
        this.colorA = colorA;
        this.colorB = colorB;
        this.firstSlot = shape;
        this.floatParam = floatParam;
        this.thirdSlot = paddingValues;
        this.secondSlot = function3;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Stores selector 3, which invoke reaches through default. The Shape goes into thirdSlot and
     * the Function2 content into firstSlot.
     */
    public ComposeSlotLambda(Modifier modifier, Shape shape, long colorA, long colorB, BorderStroke borderStroke, float floatParam, Function2 function2, int flagsA, int flagsB) {
        this.selector = 3;
        this.modifier = modifier;
        this.thirdSlot = shape;
        this.colorA = colorA;
        this.colorB = colorB;
        this.secondSlot = borderStroke;
        this.floatParam = floatParam;
        this.firstSlot = function2;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Stores selector 2. Both Function3 values keep their slot names, and the WindowInsets takes
     * firstSlot.
     */
    public ComposeSlotLambda(WindowInsets windowInsets, Modifier modifier, long colorA, long colorB, float floatParam, Function3 secondSlot, Function3 thirdSlot, int flagsA, int flagsB) {
        this.selector = 2;
        this.firstSlot = windowInsets;
        this.modifier = modifier;
        this.colorA = colorA;
        this.colorB = colorB;
        this.floatParam = floatParam;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }
}
