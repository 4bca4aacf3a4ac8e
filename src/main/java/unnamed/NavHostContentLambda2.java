/*
 * Stores the full argument list for a call so it can be replayed with a fresh Composer and
 * integer. The first constructor fills the fields for NavHostKt: a NavHostController, a NavGraph,
 * a Modifier, an Alignment and five Function1 values. The second constructor reuses the same
 * fields for a WideNavigationRailKt call and fixes kind at 3. invoke casts each field back
 * according to kind.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Shared lambda class; {@code kind} selects which call {@link #invoke} makes. */
public final class NavHostContentLambda2 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * controller holds the NavHostController for the navigation kinds but the
     * WideNavigationRailState when built by the second constructor. graph, alignment and function1
     * through function3 are reused the same way.
     */
    public final Object controller;
    public final Object graph;
    public final Object alignment;
    /**
     * function and function4 are typed Function because they hold Function1 values for the
     * navigation host and Function2 values for the rail.
     */
    public final Function function;
    public final Object function1;
    public final Object function2;
    public final Object function3;
    public final Function function4;
    /**
     * firstInt and secondInt are passed through unchanged as the two trailing int arguments of
     * whichever target is chosen.
     */
    public final int firstInt;
    public final int secondInt;

    /**
     * kind selects NavHostKt.i, f or e for 0, 1 and 2, so this constructor must be given one of
     * those. Any other value routes invoke to the rail branch, whose casts expect the second
     * constructor's field types.
     */
    public NavHostContentLambda2(NavHostController controller, NavGraph graph, Modifier modifier, Alignment alignment, Function1 function, Function1 function1, Function1 function2, Function1 function3, Function1 function4, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.graph = graph;
        this.modifier = modifier;
        this.alignment = alignment;
        this.function = function;
        this.function1 = function1;
        this.function2 = function2;
        this.function3 = function3;
        this.function4 = function4;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixing kind at 3 ties these fields to the default branch of invoke, which casts them back to
     * the rail types in the same slot order used here.
     */
    public NavHostContentLambda2(Modifier modifier, WideNavigationRailState state, Shape shape, WideNavigationRailColors colors, Function2 function, WindowInsets insets, Arrangement.Vertical vertical, PaddingValues values, Function2 function1, int firstInt, int secondInt) {
        this.kind = 3;
        this.modifier = modifier;
        this.controller = state;
        this.graph = shape;
        this.alignment = colors;
        this.function = function;
        this.function1 = insets;
        this.function2 = vertical;
        this.function3 = values;
        this.function4 = function1;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: return NavHostKt.i((NavHostController) controller, (NavGraph) graph, modifier, (Alignment) alignment, (Function1) function, (Function1) function1, (Function1) function2, (Function1) function3, (Function1) function4, firstInt, secondInt, (Composer) p1, (Integer) p2);
            case 1: return NavHostKt.f((NavHostController) controller, (NavGraph) graph, modifier, (Alignment) alignment, (Function1) function, (Function1) function1, (Function1) function2, (Function1) function3, (Function1) function4, firstInt, secondInt, (Composer) p1, (Integer) p2);
            case 2: return NavHostKt.e((NavHostController) controller, (NavGraph) graph, modifier, (Alignment) alignment, (Function1) function, (Function1) function1, (Function1) function2, (Function1) function3, (Function1) function4, firstInt, secondInt, (Composer) p1, (Integer) p2);
            default: return WideNavigationRailKt.l(modifier, (WideNavigationRailState) controller, (Shape) graph, (WideNavigationRailColors) alignment, (Function2) function, (WindowInsets) function1, (Arrangement.Vertical) function2, (PaddingValues) function3, (Function2) function4, firstInt, secondInt, (Composer) p1, (Integer) p2);
        }
    }
}
