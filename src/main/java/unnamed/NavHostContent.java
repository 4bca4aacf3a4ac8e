/*
 * Captures a NavHostController, a start value, a Modifier, an Alignment, a KClass, a Map, six
 * Function1 values and three ints, and replays them as a two-argument function of Composer and
 * int. There are two constructors. The first sets selector 0 and accepts any start object, while
 * the second sets selector 1 and takes two KClass values. On invoke, the stored values, then the
 * Composer and int, go to one of two NavHostKt functions in the same order the matching
 * constructor received them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class NavHostContent implements Function2 {
    /**
     * Fixed by which constructor runs, never by the caller: 0 for the Object-start form, 1 for the
     * two-KClass form.
     */
    public final int selector;
    public final NavHostController navController;
    /**
     * Holds an arbitrary object for selector 0, but for selector 1 it holds the constructor's
     * fifth argument, a KClass.
     */
    public final Object startDestination;
    public final Modifier modifier;
    public final Alignment alignment;
    /**
     * For selector 1 this is the constructor's second argument; for selector 0 it is the fifth.
     */
    public final KClass routeClass;
    public final Map typeMap;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 sizeTransform;
    public final Function1 popSizeTransform;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    public NavHostContent(NavHostController navHostController, Object obj, Modifier modifier, Alignment alignment, KClass kClass, Map map, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, int i, int i2, int i3) {
        this.selector = 0;
        this.navController = navHostController;
        this.startDestination = obj;
        this.modifier = modifier;
        this.alignment = alignment;
        this.routeClass = kClass;
        this.typeMap = map;
        this.enterTransition = function1;
        this.exitTransition = function12;
        this.popEnterTransition = function13;
        this.popExitTransition = function14;
        this.sizeTransform = function15;
        this.popSizeTransform = function16;
        this.flagsA = i;
        this.flagsB = i2;
        this.flagsC = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.selector) {
            case 0:
                // Follows the first constructor's order exactly: controller, start object,
                // modifier, alignment, KClass, map, six Function1 values, three ints.
                return NavHostKt.g(this.navController, this.startDestination, this.modifier, this.alignment, this.routeClass, this.typeMap, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.popSizeTransform, this.flagsA, this.flagsB, this.flagsC, composer, intValue);
            default:
                // Puts routeClass second and the cast startDestination fifth, undoing the field
                // swap made by the second constructor, so NavHostContent(c, K1, m, a, K2, ...)
                // arrives here as (c, K1, m, a, K2, ...). The cast cannot fail, because only that
                // constructor sets selector 1 and it stores a KClass there.
                return NavHostKt.h(this.navController, this.routeClass, this.modifier, this.alignment, (KClass) this.startDestination, this.typeMap, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.popSizeTransform, this.flagsA, this.flagsB, this.flagsC, composer, intValue);
        }
    }

    public NavHostContent(NavHostController navHostController, KClass kClass, Modifier modifier, Alignment alignment, KClass kClass2, Map map, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, int i, int i2, int i3) {
        this.selector = 1;
        this.navController = navHostController;
        this.routeClass = kClass;
        this.modifier = modifier;
        this.alignment = alignment;
        this.startDestination = kClass2;
        this.typeMap = map;
        this.enterTransition = function1;
        this.exitTransition = function12;
        this.popEnterTransition = function13;
        this.popExitTransition = function14;
        this.sizeTransform = function15;
        this.popSizeTransform = function16;
        this.flagsA = i;
        this.flagsB = i2;
        this.flagsC = i3;
    }
}
