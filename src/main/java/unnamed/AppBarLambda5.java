/*
 * Packs the arguments of one of three app bar composables into an object that can be called later
 * with a Composer and an int. Each constructor fixes id to 0, 1 or 2 and stores its parameters,
 * reusing the two Object fields for the extra values that variant needs. invoke switches on id,
 * casts those fields back to the types that constructor stored, and calls the matching AppBarKt
 * function. Each call passes the stored values in the same order as its constructor's parameters,
 * then changed, defaults, the composer and the unboxed int. Id 0 calls
 * androidx.compose.material.AppBarKt.h; ids 1 and 2 call functions of the material3 AppBarKt.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda5 implements Function2 {

    // Selects which app bar invoke() calls; set by the chosen constructor
    public final int id;

    /**
     * Stored int forwarded unchanged just before defaults in every call; the int handed to invoke
     * is a separate value passed last, after the composer.
     */
    public final int changed;

    public final int defaults;

    public final Modifier modifier;
    /**
     * Colors are held as raw long values, the form a Compose Color takes when passed through Java,
     * and contentColor follows the same rule.
     */
    public final long containerColor;

    public final long contentColor;

    /**
     * Dp-style size passed on as a plain float.
     */
    public final float elevation;

    // Function2 or PaddingValues depending on id
    public final Object firstArgument;

    public final WindowInsets windowInsets;

    // Function2, PaddingValues or BottomAppBarScrollBehavior depending on id
    public final Object secondArgument;

    public final Function3 contentSlot;

    /**
     * Id 2 variant: firstArgument gets the PaddingValues and secondArgument the
     * BottomAppBarScrollBehavior, the pairing that the default branch of invoke casts back.
     */
    public AppBarLambda5(Modifier modifier, long containerColor, long contentColor, float elevation, PaddingValues paddingValues, WindowInsets windowInsets, BottomAppBarScrollBehavior bottomAppBarScrollBehavior, Function3 function3, int changed, int defaults) {
        this.id = 2;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.firstArgument = paddingValues;
        this.windowInsets = windowInsets;
        this.secondArgument = bottomAppBarScrollBehavior;
        this.contentSlot = function3;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Id 1 variant: firstArgument holds a Function2 and secondArgument the PaddingValues. Swapping
     * them here would make the casts in case 1 throw ClassCastException.
     */
    public AppBarLambda5(Function3 function3, Modifier modifier, Function2 function2, long containerColor, long contentColor, float elevation, PaddingValues paddingValues, WindowInsets windowInsets, int changed, int defaults) {
        this.id = 1;
        this.contentSlot = function3;
        this.modifier = modifier;
        this.firstArgument = function2;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.secondArgument = paddingValues;
        this.windowInsets = windowInsets;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Id 0 variant: both Object fields hold Function2 values, and AppBarKt.h receives
     * firstArgument before windowInsets and modifier and secondArgument after them.
     */
    public AppBarLambda5(Function2 function2, WindowInsets windowInsets, Modifier modifier, Function2 function22, Function3 function3, long containerColor, long contentColor, float elevation, int changed, int defaults) {
        this.id = 0;
        this.firstArgument = function2;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.secondArgument = function22;
        this.contentSlot = function3;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * A composerArg that is not a Composer fails its cast, and a null changedArg throws
     * NullPointerException when unboxed. Each branch returns the target's result without
     * inspecting it.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any id other than 0 or 1 falls to the default branch; only the first constructor sets 2,
        // so that branch serves the id 2 variant.
        switch (this.id) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return AppBarKt.h((Function2) this.firstArgument, this.windowInsets, this.modifier, (Function2) this.secondArgument, this.contentSlot, this.containerColor, this.contentColor, this.elevation, this.changed, this.defaults, composer, intValue);
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                Function3 function3 = this.contentSlot;
                Modifier modifier = this.modifier;
                Function2 function2 = (Function2) this.firstArgument;
                long containerColor1 = this.containerColor;
                long contentColor1 = this.contentColor;
                float elevation1 = this.elevation;
                // contentSlot goes first here and the PaddingValues comes after elevation,
                // matching the id 1 constructor's parameter order rather than the field order.
                return androidx.compose.material3.AppBarKt.G(function3, modifier, function2, containerColor1, contentColor1, elevation1, (PaddingValues) this.secondArgument, this.windowInsets, this.changed, this.defaults, composer2, intValue2);
            default:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                Modifier modifier2 = this.modifier;
                long containerColor2 = this.containerColor;
                long contentColor2 = this.contentColor;
                float elevation2 = this.elevation;
                PaddingValues paddingValues = (PaddingValues) this.firstArgument;
                WindowInsets windowInsets = this.windowInsets;
                BottomAppBarScrollBehavior bottomAppBarScrollBehavior = (BottomAppBarScrollBehavior) this.secondArgument;
                return androidx.compose.material3.AppBarKt.m(modifier2, containerColor2, contentColor2, elevation2, paddingValues, windowInsets, bottomAppBarScrollBehavior, this.contentSlot, this.changed, this.defaults, composer3, intValue3);
        }
    }
}
